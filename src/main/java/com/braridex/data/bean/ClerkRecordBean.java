/*
 * Pairs a String count with a BaseBean payload list of DataBean rows, each holding seven public
 * Strings: dates, a name, a count, an amount and ids.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

import java.util.List;

/**
 * @Description: 店员查询   交易笔数
 */
public class ClerkRecordBean extends BaseBean<List<ClerkRecordBean.DataBean>> {

    public String count;


    public class DataBean {

        public String startDate;
        public String id;
        public String cashierName;
        public String endDate;
        public String transCount;
        public String transAmount;
        public String empId;
    }
}
