/*
 * Static wrappers that each send a JSON object request through VolleySingleton to one fixed
 * address. The addresses come from the member Constant class, not the one URL builds on. The
 * caller's body and callbacks are passed on unchanged.
 */
package com.braridex.yirongma.common.net;

import android.content.Context;

import com.android.volley.Response;
import com.braridex.yirongma.member.utils.Constant;
import com.braridex.yirongma.member.volley.VolleySingleton;

import org.json.JSONObject;

/**
 * 登录相关的接口
 */
public class BrariDexVolleyApi {

    // 邀请码对应的代理商
    public static void getQueryAgent(Context context, JSONObject jsonRequest, Response.Listener<JSONObject> listener,
                                     Response.ErrorListener errorListener) {
        // Callers pass the body before the listeners, while the helper takes the listeners first
        // and the URL last.
        VolleySingleton.getInstance(context).addJsonObjectRequest(listener, errorListener, jsonRequest, Constant.Query_Agent);
    }

    // 商户登录
    public static void login(Context context, JSONObject jsonRequest, Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener) {
        VolleySingleton.getInstance(context).addJsonObjectRequest(listener, errorListener, jsonRequest, Constant.LOGIN_URL);
    }

    // 上传推送的设备号
    public static void pushJPushToServer(Context context, JSONObject jsonRequest, Response.Listener<JSONObject> listener,
                                         Response.ErrorListener errorListener) {
        VolleySingleton.getInstance(context).addJsonObjectRequest(listener, errorListener, jsonRequest, Constant.KEEP_DEVICE_TOKEN);
    }

    // 员工菜单，即权限
    public static void getPermission(Context context, JSONObject jsonRequest, Response.Listener<JSONObject> listener,
                                     Response.ErrorListener errorListener) {
        VolleySingleton.getInstance(context).addJsonObjectRequest(listener, errorListener, jsonRequest, Constant.EMPLOYEEMENU);
    }
}
