package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the JPush client's JPushInterface, which no registry serves. Only the member the
 * app calls: the device's registration id, made once and kept in this app's preferences, as the
 * push service would hand out one id per installation.
 */
public class JPushInterface {

    private static final String PREFS = "jpush_stub";
    private static final String KEY = "registration_id";

    public static String getRegistrationID(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = sp.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            sp.edit().putString(KEY, id).commit();
        }
        return id;
    }
}
