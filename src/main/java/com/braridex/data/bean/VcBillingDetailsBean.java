/*
 * Refund reply that adds msg to the inherited status, message and data.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * 退款的返回
 */
public class VcBillingDetailsBean extends BaseBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
