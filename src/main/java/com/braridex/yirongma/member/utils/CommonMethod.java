package com.braridex.yirongma.member.utils;

import android.text.TextUtils;

/**
 * 通用方法
 */
public class CommonMethod {

    // null、空串或只有空格
    public static boolean isEmpty(String str) {
        return str == null || TextUtils.isEmpty(str.trim());
    }
}
