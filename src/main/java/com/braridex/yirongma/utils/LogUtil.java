/*
 * Logging entry points whose empty bodies make every call do nothing.
 */
package com.braridex.yirongma.utils;

public class LogUtil {

    private static final String TAG = "xjz";

    public static void e(String info){
    }

    public static void d(String info){
    }

}
