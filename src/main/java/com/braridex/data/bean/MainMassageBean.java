/*
 * Adds msg to the inherited status, message and data of the message-list reply.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * 首页消息列表
 */
public class MainMassageBean extends BaseBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
