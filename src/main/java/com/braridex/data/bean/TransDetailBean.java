/*
 * Holds a transaction list response: BaseBean carries the DataBean rows, and totalCount and
 * totalAmt add summary values. It has the same fields as QueryTransBean but keeps them private
 * behind getters and setters, which copy values in and out with no checks, so any field read
 * before its setter is null.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

import java.util.List;

//支付交易列表查询
public class TransDetailBean extends BaseBean<List<TransDetailBean.DataBean>> {

    /**
     * Kept as text, like totalAmt; counting or summing needs a parse, which fails on null or
     * non-numeric input.
     */
    private String totalCount;

    private String totalAmt;

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
    }

    /**
     * Inner, not static, so building one needs an enclosing TransDetailBean, as in outer.new
     * DataBean().
     */
    public class DataBean {

        private String transTime;
        private String transDate;
        private String iconUrl;
        private String payChannel;
        private String tidName;
        /**
         * transAmount and transAmount1 are independent fields; setting one leaves the other
         * unchanged.
         */
        private String transAmount;
        private String transAmount1;
        private String UUID;//非空,"接口返回的UUID"
        /**
         * Compare with equals against "membercard", "payment" or "refund"; == on Strings tests
         * identity and can miss equal text.
         */
        private String payStyle;// 非空,membercard:会员卡 ;payment:收款 ;refund:退款
        private String orderNo;// 非空

        public String getTransAmount() {
            return transAmount;
        }

        public void setTransAmount(String transAmount) {
            this.transAmount = transAmount;
        }

        public String getTransAmount1() {
            return transAmount1;
        }

        public void setTransAmount1(String transAmount1) {
            this.transAmount1 = transAmount1;
        }

        public String getTransTime() {
            return transTime;
        }

        public void setTransTime(String transTime) {
            this.transTime = transTime;
        }

        public String getTransDate() {
            return transDate;
        }

        public void setTransDate(String transDate) {
            this.transDate = transDate;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getPayChannel() {
            return payChannel;
        }

        public void setPayChannel(String payChannel) {
            this.payChannel = payChannel;
        }

        /**
         * Keeps the field's upper-case spelling, so the accessor pair is getUUID and setUUID.
         */
        public String getUUID() {
            return UUID;
        }

        public void setUUID(String UUID) {
            this.UUID = UUID;
        }

        public String getPayStyle() {
            return payStyle;
        }

        public void setPayStyle(String payStyle) {
            this.payStyle = payStyle;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getTidName() {
            return tidName;
        }

        public void setTidName(String tidName) {
            this.tidName = tidName;
        }
    }
}
