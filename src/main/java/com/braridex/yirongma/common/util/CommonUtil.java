/*
 * Small static helpers: a dash-free random token, a regex search over a permission string, and
 * external storage checks.
 */
package com.braridex.yirongma.common.util;

import android.os.Environment;

import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 通用工具
 */
public class CommonUtil {

    // 每次请求的 token
    public static String getUUID() {
        // A UUID string has 36 characters; dropping its four dashes leaves 32 hex digits.
        return UUID.randomUUID().toString().replace("-", "");
    }

    // 权限串中是否有这一项
    public static boolean regex(String pattern, String permission) {
        // find matches anywhere in the string, and a null string gives false.
        return permission != null && Pattern.compile(pattern).matcher(permission).find();
    }

    public static boolean hasSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    // 外部存储的根目录，以 / 结尾
    public static String getRootFilePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    }
}
