/*
 * Bind reply that adds its own success flag and msg to the raw BaseBean's status, message and
 * data.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * 绑定收款码的返回
 */
public class BindReceiptCodeBean extends BaseBean {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
