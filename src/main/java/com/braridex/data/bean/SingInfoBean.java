/*
 * Signing-info reply with success and obj, where the signing terms sit two levels down in
 * obj.data, all as strings.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * 签约信息
 */
public class SingInfoBean extends BaseBean {
    private boolean success;
    private ObjBean obj;

    public boolean isSuccess() {
        return success;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        /**
         * obj.data is a separate key from the top-level data held by BaseBean. Because this class
         * extends the raw BaseBean, getData() returns Object and does not reach these terms; use
         * getObj().getData().
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String cycle;
            private String minfo1;
            private String minfo2;
            private String settmethod;
            /**
             * Rates, times and amounts stay as the reply's text; parse them before computing with
             * them.
             */
            private String secondRate;
            private String preSetTime;
            private String quotaAmt;

            public String getCycle() {
                return cycle;
            }

            public String getMinfo1() {
                return minfo1;
            }

            public String getMinfo2() {
                return minfo2;
            }

            public String getSettmethod() {
                return settmethod;
            }

            public String getSecondRate() {
                return secondRate;
            }

            public String getPreSetTime() {
                return preSetTime;
            }

            public String getQuotaAmt() {
                return quotaAmt;
            }
        }
    }
}
