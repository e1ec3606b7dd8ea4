/*
 * Photo upload reply with its own success flag and msg beside BaseBean's status, message and data.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * 补传资料照片的返回
 */
public class UplodePicBean extends BaseBean {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
