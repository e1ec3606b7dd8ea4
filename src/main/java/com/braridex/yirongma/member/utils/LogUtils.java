/*
 * Debug logging wrappers that print only when Constant.LOG_DEBUG is true. The one-argument methods
 * fix the tag, and String.valueOf turns a null message into the text "null".
 */
package com.braridex.yirongma.member.utils;

import android.util.Log;

/**
 * 日志类，按开发者分 tag
 */
public class LogUtils {

    private static final String TAG = "yirongma";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (Constant.LOG_DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void dking(String msg) {
        d("king", msg);
    }

    public static void dlyj(String msg) {
        d("lyj", msg);
    }

    public static void elcy(String msg) {
        if (Constant.LOG_DEBUG) {
            Log.e("lcy", String.valueOf(msg));
        }
    }
}
