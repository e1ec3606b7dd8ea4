package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

import java.util.List;

/**
 * @Title: ClerkWorkDetailBean
 * @Package com.braridex.data.bean
 * @Description: 店员工作量详情
 */
public class ClerkWorkDetailBean extends BaseBean<List<ClerkWorkDetailBean.DataBean>> {

    /**
     * totalCount : 总笔数
     * totalAmt : 总金额
     * reTotalCount : 总退款笔数
     * reTotalAmt : 总退款金额
     */

    public String totalCount;
    /**
     * Totals and refund totals are separate text fields, so parse them before any arithmetic.
     */
    public String totalAmt;
    public String reTotalCount;
    public String reTotalAmt;


    /**
     * This is a non-static inner class, so each instance needs an enclosing ClerkWorkDetailBean.
     */
    public class DataBean {

        public String transSum;
        public String transCount;
        public String name;
    }
}
