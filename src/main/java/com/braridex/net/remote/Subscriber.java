/*
 * Generic callback contract for one request, reporting success, failure and loading progress
 * through separate methods.
 */
package com.braridex.net.remote;

/**
 * 请求的回调：结果按 getType() 解析后交给 onCompleted
 */
public interface Subscriber<T> {

    void onCompleted(T result);

    void onError(Throwable e);

    void onProcess(LoadingBean bean);

    /**
     * 返回结果要解析成的类
     */
    Class<?> getType();
}
