/*
 * Withdrawal reply with success, msg and obj, whose only nested value is the info string; obj is
 * null when the reply has no obj.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * 余额提现的返回
 */
public class MyBalanceBean extends BaseBean {
    private boolean success;
    private String msg;
    private ObjBean obj;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String info;

        public String getInfo() {
            return info;
        }
    }
}
