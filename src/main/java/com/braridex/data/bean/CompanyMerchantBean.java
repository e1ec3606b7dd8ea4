/*
 * Adds msg to the inherited status, message and data.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * 企业商户入驻的返回
 */
public class CompanyMerchantBean extends BaseBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
