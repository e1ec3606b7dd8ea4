/*
 * Reply holding a store's transactions grouped by day: the reply's status and message, then one
 * MemberDataBean per day with that day's date, amount, count and its MemberDataDABean
 * transactions. Fields are read through getters, except two public ones on each transaction.
 */
package com.braridex.yirongma.payment.model;

import java.util.List;

/**
 * 门店按天分组的流水
 */
public class HyglBillingDABean {

    private String status;
    private String message;
    /**
     * One entry per day; the getter returns this list itself, so changes made through it alter the
     * bean, and it is null if never set.
     */
    private List<MemberDataBean> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<MemberDataBean> getData() {
        return data;
    }

    /**
     * 一天：日期、当天的金额和笔数、当天的交易
     */
    public static class MemberDataBean {
        /**
         * date, amount and count are all strings, so callers that sum, compare or sort them must
         * parse them first.
         */
        private String date;
        private String amount;
        private String count;
        /**
         * The day's transactions; getDailyTrans hands out this same list, or null when no list was
         * set.
         */
        private List<MemberDataDABean> dailyTrans;

        public String getDate() {
            return date;
        }

        public String getAmount() {
            return amount;
        }

        public String getCount() {
            return count;
        }

        public List<MemberDataDABean> getDailyTrans() {
            return dailyTrans;
        }

        /**
         * 一笔交易
         */
        public static class MemberDataDABean {
            /**
             * tidName and UUID are public with no getters, unlike every other field of this class,
             * which is private and read only through its getter.
             */
            public String tidName;
            public String UUID;
            private String payChannel;
            private String transTime;
            private String transAmount;
            private String iconUrl;
            private String orderNo;
            private String transDate;
            private String tid;
            private String description;
            private String refundSuccessDate;
            /**
             * Held as a string like every other field here; nothing in this class converts it to a
             * date.
             */
            private String sevenDate;
            private String status;
            private String payStyle;
            /**
             * isScanPay is a String, so getIsScanPay returns text rather than a boolean, and
             * callers must compare its value instead of testing it as a flag.
             */
            private String isScanPay;

            public String getPayChannel() {
                return payChannel;
            }

            public String getTransTime() {
                return transTime;
            }

            public String getTransAmount() {
                return transAmount;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getTransDate() {
                return transDate;
            }

            public String getTid() {
                return tid;
            }

            public String getDescription() {
                return description;
            }

            public String getRefundSuccessDate() {
                return refundSuccessDate;
            }

            public String getSevenDate() {
                return sevenDate;
            }

            public String getStatus() {
                return status;
            }

            public String getPayStyle() {
                return payStyle;
            }

            public String getIsScanPay() {
                return isScanPay;
            }
        }
    }
}
