/*
 * Base class for request use cases. A subclass's execute(RequestIndex) reads whichever body was
 * stored (a JSON object, a form body, or the multipart maps) and calls the matching RemoteRequest
 * method. The setters return this for chaining. Set the subscriber before execute, because each
 * request captures the subscriber at the moment it is sent.
 */
package com.braridex.domain.base;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.net.remote.RemoteRequest;
import com.braridex.net.remote.Subscriber;

import org.json.JSONObject;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 用例基类：保存请求参数和订阅者，execute 按 RequestIndex 选择 request 的接口
 */
public abstract class UseCase {

    /**
     * One RemoteRequest per UseCase; every request this use case sends goes to that request's
     * current subscriber.
     */
    protected RemoteRequest request;

    private JSONObject mPackage;
    /**
     * The body fields stay null until set and are not reset after execute here, so a reused
     * UseCase sends its last values again.
     */
    private RequestBody mParams;
    private Map<String, String> mPartMMap;
    private Map<String, String> mPartMMPath;

    public UseCase(Context context) {
        request = new RemoteRequest();
    }

    public abstract void execute(RequestIndex type);

    /**
     * 结果按订阅者的 getType() 解析后回调给它
     */
    public UseCase setSubscriber(Subscriber subscriber) {
        request.setSubscriber(subscriber);
        return this;
    }

    // JSON 请求体
    public UseCase setPackage(JSONObject jsonObject) {
        mPackage = jsonObject;
        return this;
    }

    // 表单请求体
    public UseCase setParams(RequestBody params) {
        mParams = params;
        return this;
    }

    // 多部分请求：文字字段和文件路径
    public UseCase setParamsPartMM(Map<String, String> params, Map<String, String> pathMap) {
        mPartMMap = params;
        mPartMMPath = pathMap;
        return this;
    }

    public JSONObject getPackage() {
        return mPackage;
    }

    public RequestBody getParams() {
        return mParams;
    }

    public Map<String, String> getPartMMap() {
        return mPartMMap;
    }

    public Map<String, String> getPartMMPath() {
        return mPartMMPath;
    }
}
