/*
 * Adds msg to BaseBean; success is read from the inherited getStatus().
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * 上传公告图片的返回，status "1" 为成功
 */
public class BrandImageBean extends BaseBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
