/*
 * Approval-status reply with its own success flag and msg, plus obj.rows, a list holding one
 * RowsBean per card record in the reply.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;
import java.util.List;

/**
 * 结算卡审核状态
 */
public class BankCardApproveStatusBean extends BaseBean {
    private boolean success;
    private String msg;
    private ObjBean obj;

    /**
     * Named getSuccess rather than isSuccess; callers must use this exact name.
     */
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

        public List<RowsBean> getRows() {
            return rows;
        }
    }

    public static class RowsBean {
        /**
         * Under Gson's default naming, these uppercase field names must equal the reply's keys
         * exactly, or the fields stay null.
         */
        private String APPROVESTATUS;
        private String BANKACCNAME;
        private String BANKACCNO;
        private String ACCTYPE;

        public String getAPPROVESTATUS() {
            return APPROVESTATUS;
        }

        public String getBANKACCNAME() {
            return BANKACCNAME;
        }

        public String getBANKACCNO() {
            return BANKACCNO;
        }

        public String getACCTYPE() {
            return ACCTYPE;
        }
    }
}
