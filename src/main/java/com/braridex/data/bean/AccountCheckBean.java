/*
 * Holds an account-check response made of a message, a success flag and an array of
 * TransInformation rows, each carrying a name and three double values. It overrides BaseBean's
 * getStatus and getMessage, so code that only knows BaseBean can read the success flag as a status
 * code and msg as the message without knowing this type.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * @Title: AccountCheckBean
 * @Package com.braridex.data.bean
 */
public class AccountCheckBean extends BaseBean {

    private String msg;
    private TransInformation[] obj;
    /**
     * Defaults to false, so a bean whose flag was never set reports status "1" from getStatus.
     */
    private boolean success;

    public TransInformation[] getObj() {
        return obj;
    }

    public void setObj(TransInformation[] obj) {
        this.obj = obj;
    }

    // "0" when the request succeeded, "1" otherwise
    @Override
    public String getStatus() {
        return success ? "0" : "1";
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the same msg field that getMsg returns, so the two readers cannot disagree.
     */
    @Override
    public String getMessage() {
        return msg;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing AccountCheckBean, and its double
     * fields start at 0.0 until set.
     */
    public class TransInformation {

        private double REALTIMEALLTXN;
        private String RNAME;
        private double SETTLETXNAMOUNTSUM;
        private double TXNAMOUNTSUM;

        public double getREALTIMEALLTXN() {
            return REALTIMEALLTXN;
        }

        public void setREALTIMEALLTXN(double REALTIMEALLTXN) {
            this.REALTIMEALLTXN = REALTIMEALLTXN;
        }

        public String getRNAME() {
            return RNAME;
        }

        public void setRNAME(String RNAME) {
            this.RNAME = RNAME;
        }

        public double getSETTLETXNAMOUNTSUM() {
            return SETTLETXNAMOUNTSUM;
        }

        public void setSETTLETXNAMOUNTSUM(double SETTLETXNAMOUNTSUM) {
            this.SETTLETXNAMOUNTSUM = SETTLETXNAMOUNTSUM;
        }

        public double getTXNAMOUNTSUM() {
            return TXNAMOUNTSUM;
        }

        public void setTXNAMOUNTSUM(double TXNAMOUNTSUM) {
            this.TXNAMOUNTSUM = TXNAMOUNTSUM;
        }
    }
}
