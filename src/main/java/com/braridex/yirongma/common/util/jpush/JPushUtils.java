/*
 * Handles push alias setting locally: it posts to the main thread, rejects an empty or null alias
 * with code 6003, and otherwise writes the alias into a private preferences file and reports 0.
 * Tags are handed back to the callback unchanged and are not stored.
 */
package com.braridex.yirongma.common.util.jpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.braridex.yirongma.HRTApplication;

import java.util.Set;

/**
 * 推送的别名和标签。推送服务不在这里：别名记在本机，结果在主线程回调，
 * 0 为成功，6002 为超时(调用方稍后重试)
 */
public class JPushUtils {

    private static final String PREFS = "jpush_alias";

    public interface JPushCallback {
        void gotResult(int code, String alias, Set<String> tags);
    }

    public static void setAliasAndTags(final String alias, final Set<String> tags, final JPushCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(alias)) {
                    // 别名无效
                    callback.gotResult(6003, alias, tags);
                    return;
                }
                // commit writes synchronously, so the alias is saved before the callback runs.
                HRTApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("alias", alias).commit();
                callback.gotResult(0, alias, tags);
            }
        });
    }
}
