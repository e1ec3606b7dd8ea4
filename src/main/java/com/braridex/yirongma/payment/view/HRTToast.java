/*
 * Shows a short toast centred on screen rather than at the default position. Unlike ToastUtil, it
 * needs a context passed in and does no empty-message check.
 */
package com.braridex.yirongma.payment.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 居中显示的提示
 */
public class HRTToast {

    public static void showToast(String msg, Context context) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
