/*
 * Bridge for page scripts. The @JavascriptInterface method callNative passes its string unchanged
 * to the OnJsCallBack given at construction.
 */
package com.braridex.yirongma.payment.model;

import android.webkit.JavascriptInterface;

/**
 * 页面脚本调用的原生接口：nativeInterFaceHandler.callNative(...)
 */
public class JavaScriptInterface {

    public interface OnJsCallBack {
        void onCallNative(String result);
    }

    private final OnJsCallBack callBack;

    public JavaScriptInterface(OnJsCallBack callBack) {
        this.callBack = callBack;
    }

    @JavascriptInterface
    public void callNative(String result) {
        // WebView calls script-exposed methods on a background thread, not the main thread, so the
        // callback must post any UI work.
        callBack.onCallNative(result);
    }
}
