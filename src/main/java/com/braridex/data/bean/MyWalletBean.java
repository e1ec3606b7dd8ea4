/*
 * Holds one decoded wallet response as plain data: msg, numberUnits, sessionExpire and success
 * describe the reply itself, and the single nested ObjBean carries the figures. Every accessor
 * reads or writes one field directly, with no checks, copying or conversion. obj stays null until
 * setObj runs, so readers must test it before calling any ObjBean getter.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

public class MyWalletBean extends BaseBean {

    /**
     * msg and numberUnits are kept as text exactly as given; each is null until its setter is
     * called.
     */
    private String msg;
    private String numberUnits;
    private ObjBean obj;
    /**
     * Both flags start false, so an instance that was never filled in reads as not successful and
     * not expired.
     */
    private boolean sessionExpire;
    private boolean success;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNumberUnits() {
        return numberUnits;
    }

    public void setNumberUnits(String numberUnits) {
        this.numberUnits = numberUnits;
    }

    /**
     * Returns the ObjBean instance that was set, not a copy, so changes made through it alter this
     * response as well.
     */
    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public boolean isSessionExpire() {
        return sessionExpire;
    }

    public void setSessionExpire(boolean sessionExpire) {
        this.sessionExpire = sessionExpire;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * ObjBean stores nine of its eleven values as Strings, so any arithmetic needs the caller to
     * parse them and to handle null or non-numeric text. Only IFAUTO and STA are ints, and each
     * reads 0 when never set.
     */
    public static class ObjBean {

        private String ASSET;
        private String BALANCE;
        private String CURAMT;
        private String DINTEREST;
        private int IFAUTO;
        private String INTERESTRATE;
        private String NOACCMONEY;
        private String SINTEREST;
        private int STA;
        private String STATUS;
        private String WANEARNING;

        public String getASSET() {
            return ASSET;
        }

        public void setASSET(String ASSET) {
            this.ASSET = ASSET;
        }

        public String getBALANCE() {
            return BALANCE;
        }

        public void setBALANCE(String BALANCE) {
            this.BALANCE = BALANCE;
        }

        public String getCURAMT() {
            return CURAMT;
        }

        public void setCURAMT(String CURAMT) {
            this.CURAMT = CURAMT;
        }

        public String getDINTEREST() {
            return DINTEREST;
        }

        public void setDINTEREST(String DINTEREST) {
            this.DINTEREST = DINTEREST;
        }

        /**
         * IFAUTO is an int rather than a boolean, and no range is enforced, so whatever int the
         * setter receives is stored and returned unchanged.
         */
        public int getIFAUTO() {
            return IFAUTO;
        }

        public void setIFAUTO(int IFAUTO) {
            this.IFAUTO = IFAUTO;
        }

        public String getINTERESTRATE() {
            return INTERESTRATE;
        }

        public void setINTERESTRATE(String INTERESTRATE) {
            this.INTERESTRATE = INTERESTRATE;
        }

        public String getNOACCMONEY() {
            return NOACCMONEY;
        }

        public void setNOACCMONEY(String NOACCMONEY) {
            this.NOACCMONEY = NOACCMONEY;
        }

        public String getSINTEREST() {
            return SINTEREST;
        }

        public void setSINTEREST(String SINTEREST) {
            this.SINTEREST = SINTEREST;
        }

        /**
         * STA (an int) and STATUS (a String) are separate fields with no link in this class;
         * setting one leaves the other untouched.
         */
        public int getSTA() {
            return STA;
        }

        public void setSTA(int STA) {
            this.STA = STA;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getWANEARNING() {
            return WANEARNING;
        }

        public void setWANEARNING(String WANEARNING) {
            this.WANEARNING = WANEARNING;
        }
    }
}
