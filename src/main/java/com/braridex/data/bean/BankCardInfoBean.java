/*
 * Settlement-card reply with success, msg and obj.rows, a list of RowsBean holding bankAccNo,
 * bankAccName and legalNum under camelCase keys, unlike the uppercase keys of
 * BankCardApproveStatusBean.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;
import java.util.List;

/**
 * 商户的结算卡信息
 */
public class BankCardInfoBean extends BaseBean {
    private boolean success;
    private String msg;
    private ObjBean obj;

    public boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private List<RowsBean> rows;

        /**
         * Null when the reply has no rows key, so check before iterating.
         */
        public List<RowsBean> getRows() {
            return rows;
        }
    }

    public static class RowsBean {
        private String bankAccNo;
        private String bankAccName;
        private String legalNum;

        public String getBankAccNo() {
            return bankAccNo;
        }

        public String getBankAccName() {
            return bankAccName;
        }

        public String getLegalNum() {
            return legalNum;
        }
    }
}
