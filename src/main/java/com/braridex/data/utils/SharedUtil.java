/*
 * A per-application singleton over the "shared_util" preferences file, with access to strings,
 * ints and booleans.
 */
package com.braridex.data.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存设备和签名相关的数据(mid、username、签名位置 ...)
 */
public class SharedUtil {

    private static final String NAME = "shared_util";

    private static SharedUtil instance;
    private final Context appContext;
    private SharedPreferences sp;

    private SharedUtil(Context appContext) {
        this.appContext = appContext;
        sp = appContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    // 每个应用实例一份
    public static synchronized SharedUtil getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new SharedUtil(appContext);
        }
        return instance;
    }

    public String getString(String key) {
        // Returns null for a missing key, unlike SharedPreferencesUtil.getKey, which returns an
        // empty string.
        return sp.getString(key, null);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).commit();
    }

    public void putInt(String key, int value) {
        // Stored as a real int; calling getString on the same key throws ClassCastException.
        sp.edit().putInt(key, value).commit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}
