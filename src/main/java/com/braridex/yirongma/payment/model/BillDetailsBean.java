/*
 * Reply for one transaction's details: the reply's status and message plus a list of DataBean
 * rows. Each row holds public string fields such as orderNo, transAmount, payChannel and
 * transDate.
 */
package com.braridex.yirongma.payment.model;

import java.util.List;

/**
 * 一笔交易的详情
 */
public class BillDetailsBean {

    private String status;
    private String message;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String orderNo;
        public String sevenDate;
        public String status;
        public String transAmount;
        public String payChannel;
        public String transDate;
        public String tid;
    }
}
