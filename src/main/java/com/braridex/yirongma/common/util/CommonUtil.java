package com.braridex.yirongma.common.util;

import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 通用工具
 */
public class CommonUtil {

    // 每次请求的 token
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // 权限串中是否有这一项
    public static boolean regex(String pattern, String permission) {
        return permission != null && Pattern.compile(pattern).matcher(permission).find();
    }
}
