package com.braridex.net.remote;

/**
 * 请求进行中的状态，经 onProcess 交给页面
 */
public class LoadingBean {
}
