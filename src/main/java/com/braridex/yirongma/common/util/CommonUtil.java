package com.braridex.yirongma.common.util;

import java.util.UUID;

/**
 * 通用工具
 */
public class CommonUtil {

    // 每次请求的 token
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
