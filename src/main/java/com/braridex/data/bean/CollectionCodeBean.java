/*
 * Reads two lists from one reply: the inherited data, typed by the generic argument as a list of
 * DataBean, and obj, a list of ObjBean read through getters. DataBean ties a code or device to its
 * tid and sn; ObjBean holds a device's reward terms and amounts.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 收款码、款台：data 为门店下的码(或款台)，obj 为商户名下的收款码及其设备奖励
 */
public class CollectionCodeBean extends BaseBean<List<CollectionCodeBean.DataBean>> {

    /**
     * This flag is separate from BaseBean's status; both are filled from the same reply.
     */
    private boolean success;
    private List<ObjBean> obj;

    public boolean isSuccess() {
        return success;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    /**
     * Public fields with no getters; Gson fills them by name just as it fills the private ones.
     */
    public static class DataBean {
        public String tid;
        public String tidName;
        public String tidUrl;
        public String sn;
        public String snName;
        public String fjStatus;
        public String hornStatus;
        public String cloudId;
    }

    /**
     * Serializable lets an ObjBean pass through Java serialization as a whole object, for example
     * inside an Intent or Bundle; every field is a String, which serializes too.
     */
    public static class ObjBean implements Serializable {
        private String deviceUrl;
        private String timeDiff;
        private String payDeposit;
        private String isReach;
        private String isSettle;
        private String quickpayFlg;
        private String deviceModel;
        /**
         * Amounts, day counts and flags stay as the reply's text; parse them before doing
         * arithmetic or comparisons.
         */
        private String transAmount;
        private String isFailure;
        private String reachTransAmount;
        private String deviceNo;
        private String rebateDays;
        private String deviceText;

        public String getDeviceUrl() {
            return deviceUrl;
        }

        public String getTimeDiff() {
            return timeDiff;
        }

        public String getPayDeposit() {
            return payDeposit;
        }

        public String getIsReach() {
            return isReach;
        }

        public String getIsSettle() {
            return isSettle;
        }

        public String getQuickpayFlg() {
            return quickpayFlg;
        }

        public String getDeviceModel() {
            return deviceModel;
        }

        public String getTransAmount() {
            return transAmount;
        }

        public String getIsFailure() {
            return isFailure;
        }

        public String getReachTransAmount() {
            return reachTransAmount;
        }

        public String getDeviceNo() {
            return deviceNo;
        }

        public String getRebateDays() {
            return rebateDays;
        }

        public String getDeviceText() {
            return deviceText;
        }
    }
}
