/*
 * Withdrawal record response whose BaseBean payload is a list of DataBean entries, each with an
 * amount, a date and a status.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

import java.util.List;

//提现记录
public class TiXianRecordBean extends BaseBean<List<TiXianRecordBean.DataBean>> {

    public class DataBean {
        //提现金额
        public String cashAmt;
        //提现日期
        public String cashDate;
        //交易状态  W失败
        public String status;
    }
}
