/*
 * Reply read as success, msg and obj, where obj.rows is a single RowsBean holding bankAccNo and
 * bankBranch rather than a list. Unlike most beans here it does not extend BaseBean, so it has no
 * status, message or data fields.
 */
package com.braridex.data.bean;

/**
 * 商户实名认证信息：结算卡号和开户支行
 */
public class AutonymCertificationInfoBean {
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
        private RowsBean rows;

        public RowsBean getRows() {
            return rows;
        }
    }

    public static class RowsBean {
        private String bankAccNo;
        private String bankBranch;

        public String getBankAccNo() {
            return bankAccNo;
        }

        public String getBankBranch() {
            return bankBranch;
        }
    }
}
