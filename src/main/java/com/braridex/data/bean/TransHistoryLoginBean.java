/*
 * The bean's own success flag, false when the reply omits it.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * 交易历史登录的返回
 */
public class TransHistoryLoginBean extends BaseBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
