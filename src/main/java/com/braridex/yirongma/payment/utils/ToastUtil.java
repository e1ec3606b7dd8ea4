/*
 * Short and long toasts raised with the application context, so a caller needs no page. Null or
 * empty messages are dropped by the TextUtils.isEmpty checks.
 */
package com.braridex.yirongma.payment.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.braridex.yirongma.HRTApplication;

/**
 * 提示
 */
public class ToastUtil {

    public static void show(String msg) {
        shortShow(HRTApplication.getInstance(), msg);
    }

    public static void shortShow(Context context, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void longShow(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(HRTApplication.getInstance(), msg, Toast.LENGTH_LONG).show();
        }
    }
}
