/*
 * Wraps the "config" preferences file in a per-application singleton that reads and writes
 * strings. It also offers two static writers for the "new_config" and "pic_status" files, which
 * bypass the instance.
 */
package com.braridex.data.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存登录商户的信息(merchantID、mid、permission ...)
 * getKey 取不到时返回 ""，调用方可以直接 equals
 */
public class SharedPreferencesUtil {

    private static final String NAME = "config";
    private static final String NEW_NAME = "new_config";
    private static final String PIC_NAME = "pic_status";

    private static SharedPreferencesUtil instance;
    private final Context appContext;
    private SharedPreferences sp;

    private SharedPreferencesUtil(Context appContext) {
        this.appContext = appContext;
        sp = appContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    // 每个应用实例一份
    public static synchronized SharedPreferencesUtil getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // Builds a new instance when a different application context arrives; synchronized stops
        // two threads from each building one.
        if (instance == null || instance.appContext != appContext) {
            instance = new SharedPreferencesUtil(appContext);
        }
        return instance;
    }

    public String getKey(String key) {
        return sp.getString(key, "");
    }

    public void putKey(String key, String value) {
        // commit() writes to disk on the caller's thread before returning; its boolean result is
        // dropped.
        sp.edit().putString(key, value).commit();
    }

    public void putKey(String key, int value) {
        // Ints are stored as strings so getKey can read them back; for example, 3 is stored as
        // "3".
        putKey(key, String.valueOf(value));
    }

    // 推送注册后保存的商户号、别名
    public static void setNewSP(Context context, String key, String value) {
        // Writes to a separate file that getKey cannot read, because sp only opens "config".
        context.getSharedPreferences(NEW_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    // 节日图标的状态
    public static void setPicStatus(Context context, String key, String value) {
        context.getSharedPreferences(PIC_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
