/*
 * Carries a transaction-history result: a success flag and message, an overall countTxnAmount, and
 * a Data holding a total and an array of TransactionInfo rows. It overrides BaseBean's getStatus
 * and getMessage, so callers using those base accessors see this bean's boolean success and msg
 * instead. Data and its rows are filled only through setters. Nothing here parses the string
 * amounts, dates or codes, or keeps total in step with the number of rows.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

import java.io.Serializable;

/**
 * Only getStatus and getMessage are overridden from BaseBean; every other member is a plain field
 * accessor.
 */
public class HistoryTransactionInfoBean extends BaseBean {
    /**
     * Stands apart from each row's COUNTTXNAMOUNT; no code here derives one from the other.
     */
    private String countTxnAmount;
    /**
     * Primitive, so it is false until set, and getStatus then reports "1".
     */
    private boolean success;
    private String msg;
    private Data obj;

    public String getCountTxnAmount() {
        return countTxnAmount;
    }

    public void setCountTxnAmount(String countTxnAmount) {
        this.countTxnAmount = countTxnAmount;
    }
    /**
     * Maps the boolean onto BaseBean's string status: true gives "0" and false gives "1". There is
     * no third value, so a bean whose success was never set reads as "1".
     */
    @Override
    public String getStatus() {
        return success ? "0" : "1";
    }
    /**
     * Returns the same msg field as getMsg, so setMsg changes both results.
     */
    @Override
    public String getMessage() {
        return msg;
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
     * Null until setObj is called, so callers reaching rows through it must check first.
     */
    public Data getObj() {
        return obj;
    }

    public void setObj(Data obj) {
        this.obj = obj;
    }
    /**
     * Static nested class, so a Data needs no enclosing HistoryTransactionInfoBean.
     */
    public static class Data{
        /**
         * Set independently of rows, and nothing checks it against rows.length, so a total of 50
         * beside 10 rows is stored as given.
         */
        private int total;
        /**
         * An array rather than a List, so its length is fixed once set. Its TransactionInfo
         * elements are Serializable, though Data itself does not implement Serializable.
         */
        private TransactionInfo[] rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored array itself, not a copy, so changes a caller makes to its elements
         * show through this Data.
         */
        public TransactionInfo[] getRows() {
            return rows;
        }

        /**
         * Keeps the caller's array reference; a null or empty array is accepted without complaint.
         */
        public void setRows(TransactionInfo[] rows) {
            this.rows = rows;
        }
        /**
         * Static, so a row serializes alone, without an enclosing Data. Every field, amounts
         * and dates included, is a raw string with no parsing or checks.
         */
        public static class TransactionInfo implements Serializable {
            /**
             * Each field has one getter and one setter that read or write it unchanged, with
             * accessor names built from the field name exactly as written, such as getTXNAMOUNT.
             */
            private String CARDPAN;
            private String TXNDAY;
            private String TXNAMOUNT;
            private String PROCCODE;
            private String MID;
            private String TID;
            private String PKID;
            private String TXNDATE;
            private String TXNTYPE;
            private String STAN;
            private String RRN;
            private String AUTHCODE;
            private String RESPCODE;
            private String CBRAND;
            private String MDA;
            private String MNAMT;
            private String IFUPLOAD;
            private String MINFO1;
            /**
             * A per-row value, independent of the outer bean's countTxnAmount field.
             */
            private String COUNTTXNAMOUNT;
            private String SMAMOUNT;

            public String getSMAMOUNT() {
                return SMAMOUNT;
            }

            public void setSMAMOUNT(String SMAMOUNT) {
                this.SMAMOUNT = SMAMOUNT;
            }

            public String getCARDPAN() {
                return CARDPAN;
            }

            public void setCARDPAN(String CARDPAN) {
                this.CARDPAN = CARDPAN;
            }

            public String getTXNDAY() {
                return TXNDAY;
            }

            public void setTXNDAY(String TXNDAY) {
                this.TXNDAY = TXNDAY;
            }

            public String getTXNAMOUNT() {
                return TXNAMOUNT;
            }

            public void setTXNAMOUNT(String TXNAMOUNT) {
                this.TXNAMOUNT = TXNAMOUNT;
            }

            public String getPROCCODE() {
                return PROCCODE;
            }

            public void setPROCCODE(String PROCCODE) {
                this.PROCCODE = PROCCODE;
            }

            public String getMID() {
                return MID;
            }

            public void setMID(String MID) {
                this.MID = MID;
            }

            public String getTID() {
                return TID;
            }

            public void setTID(String TID) {
                this.TID = TID;
            }

            public String getPKID() {
                return PKID;
            }

            public void setPKID(String PKID) {
                this.PKID = PKID;
            }

            public String getTXNDATE() {
                return TXNDATE;
            }

            public void setTXNDATE(String TXNDATE) {
                this.TXNDATE = TXNDATE;
            }

            public String getTXNTYPE() {
                return TXNTYPE;
            }

            public void setTXNTYPE(String TXNTYPE) {
                this.TXNTYPE = TXNTYPE;
            }

            public String getSTAN() {
                return STAN;
            }

            public void setSTAN(String STAN) {
                this.STAN = STAN;
            }

            public String getRRN() {
                return RRN;
            }

            public void setRRN(String RRN) {
                this.RRN = RRN;
            }

            public String getAUTHCODE() {
                return AUTHCODE;
            }

            public void setAUTHCODE(String AUTHCODE) {
                this.AUTHCODE = AUTHCODE;
            }

            public String getRESPCODE() {
                return RESPCODE;
            }

            public void setRESPCODE(String RESPCODE) {
                this.RESPCODE = RESPCODE;
            }

            public String getCBRAND() {
                return CBRAND;
            }

            public void setCBRAND(String CBRAND) {
                this.CBRAND = CBRAND;
            }

            public String getMDA() {
                return MDA;
            }

            public void setMDA(String MDA) {
                this.MDA = MDA;
            }

            public String getMNAMT() {
                return MNAMT;
            }

            public void setMNAMT(String MNAMT) {
                this.MNAMT = MNAMT;
            }

            public String getIFUPLOAD() {
                return IFUPLOAD;
            }

            public void setIFUPLOAD(String IFUPLOAD) {
                this.IFUPLOAD = IFUPLOAD;
            }

            public String getMINFO1() {
                return MINFO1;
            }

            public void setMINFO1(String MINFO1) {
                this.MINFO1 = MINFO1;
            }

            public String getCOUNTTXNAMOUNT() {
                return COUNTTXNAMOUNT;
            }

            public void setCOUNTTXNAMOUNT(String COUNTTXNAMOUNT) {
                this.COUNTTXNAMOUNT = COUNTTXNAMOUNT;
            }
        }
    }
}
