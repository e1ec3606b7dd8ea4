/*
 * Forwards each message to android.util.Log at the matching level under the fixed tag "find". All
 * output is skipped when DEBUG is false.
 */
package com.braridex.data.utils;

import android.util.Log;

/**
 * 日志类
 */
public class LogUtil {

    private static final String TAG = "find";
    /**
     * A boxed Boolean that is unboxed on every check; nothing here changes it, so logging stays
     * on.
     */
    private static Boolean DEBUG = true;

    public static void d(String msg) {
        if(DEBUG) {
            Log.d(TAG, msg);
        }
    }

    public static void i(String msg) {
        if(DEBUG) {
            Log.i(TAG, msg);
        }
    }

    public static void w(String msg) {
        if(DEBUG) {
            Log.w(TAG, msg);
        }
    }

    public static void e(String msg) {
        if(DEBUG) {
            Log.e(TAG, msg);
        }
    }

    public static void v(String msg) {
        if(DEBUG) {
            Log.v(TAG, msg);
        }
    }
}
