/*
 * Transaction list response: BaseBean carries the DataBean rows, and two public String fields
 * carry totals, null until assigned.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

import java.util.List;

//支付交易列表查询
public class QueryTransBean extends BaseBean<List<QueryTransBean.DataBean>> {

    public String totalCount;

    public String totalAmt;

    /**
     * Inner, not static, so creating one needs an enclosing QueryTransBean, as in outer.new
     * DataBean().
     */
    public class DataBean {

        public String transTime;
        public String transDate;
        public String iconUrl;
        public String payChannel;
        public String tidName;
        public String transAmount;
        public String transAmount1;
        public String UUID;//非空,"接口返回的UUID"
        public String payStyle;// 非空,membercard:会员卡 ;payment:收款 ;refund:退款
        public String orderNo;// 非空
    }
}
