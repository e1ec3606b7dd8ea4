/*
 * Posts a device-information JSON object to the MER_TO_SERVER endpoint through the shared Volley
 * queue. The response and any error are only logged, so callers get no result back.
 */
package com.braridex.yirongma.member.utils;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braridex.yirongma.member.volley.VolleySingleton;

import org.json.JSONObject;

/**
 * 设备信息的上报
 */
public class Utils {

    // 设备信息，取到后才上报
    public static JSONObject jsonObject;

    /**
     * Fire-and-forget: the shared queue's retry policy allows no retries, so a failed post is not
     * resent.
     */
    public static void sendDeviceToServer(JSONObject deviceInfo, Context context) {
        VolleySingleton.getInstance(context).addJsonObjectRequest(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.d("sendDeviceToServer==" + response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.d("sendDeviceToServer failed: " + error);
            }
        }, deviceInfo, Constant.MER_TO_SERVER);
    }
}
