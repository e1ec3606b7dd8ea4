/*
 * html holds the reply's page markup as a single string, next to BaseBean's fields.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * 无卡支付下单：返回支付页面
 */
public class NoCardPayMakeOrderBean extends BaseBean {
    private String html;

    public String getHtml() {
        return html;
    }
}
