/*
 * Reply to adding a clerk, with its own msg and merId; extending the raw BaseBean makes the
 * inherited getData() return Object.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * 添加店员的返回：status、msg 和新店员的编号 merId
 */
public class AddClerkBean extends BaseBean {
    private String msg;
    private String merId;

    public String getMsg() {
        return msg;
    }

    public String getMerId() {
        return merId;
    }
}
