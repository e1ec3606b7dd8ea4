/*
 * Withdrawal record response that declares its own success, msg and obj list on a raw BaseBean.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

import java.util.List;

public class TiXianNewRecordBean extends BaseBean {

    public boolean success;
    public String msg;
    //提现列表信息
    public List<DataBean> obj;

    public class DataBean {

        public String CASHAMT;//提现金额
        public String CASHDATE;//提现日期
        /**
         * Status codes are single letters in a String; compare with equals, as in
         * "Y".equals(CASHSTATUS).
         */
        public String CASHSTATUS;//提现状态:W等待提交;B等待结算;M商家已标;T提现中;Y提现成功;N提现失败;R已L拒绝
        public String CASHFEE;//提现手续费
    }
}
