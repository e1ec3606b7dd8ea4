/*
 * Holds one Volley request queue per application context and offers two POST helpers. One sends a
 * JSON body and parses a JSON reply; the other sends form fields and returns the raw text. Both
 * set a 20-second timeout with no retries before queueing the request, and the listeners passed in
 * receive the result or the error.
 */
package com.braridex.yirongma.member.volley;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

import java.util.Map;

/**
 * 全局唯一的 Volley 请求队列
 */
public class VolleySingleton {

    /**
     * Socket timeout applied to every request, in milliseconds.
     */
    private static final int TIMEOUT_MS = 20000;

    private static VolleySingleton instance;
    private final Context appContext;
    private RequestQueue requestQueue;

    private VolleySingleton(Context appContext) {
        this.appContext = appContext;
        requestQueue = Volley.newRequestQueue(appContext);
    }

    // 每个应用实例一个队列
    public static synchronized VolleySingleton getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // The instance is replaced when the application context differs from the stored one;
        // otherwise the same queue is reused.
        if (instance == null || instance.appContext != appContext) {
            instance = new VolleySingleton(appContext);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    /**
     * POST 一个 JSON 请求体，返回 JSON
     */
    public void addJsonObjectRequest(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                                     JSONObject jsonRequest, String url) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonRequest, listener, errorListener);
        // With zero retries, a timed-out POST is not resent, and the backoff multiplier has no
        // effect.
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    /**
     * POST 表单参数，返回字符串
     */
    public void addMap(Response.Listener<String> listener, Response.ErrorListener errorListener,
                       final Map<String, String> map, String url) {
        StringRequest request = new StringRequest(Request.Method.POST, url, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() {
                // The map is returned as the request's form parameters, which Volley encodes as
                // the POST body.
                return map;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }
}
