/*
 * Reply to committing a card change, with its own success flag and msg next to BaseBean's status
 * and message.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * 提交结算卡变更的返回
 */
public class CommitDataBean extends BaseBean {
    private boolean success;
    private String msg;

    public boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
