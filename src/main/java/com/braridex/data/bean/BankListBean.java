/*
 * Binds BaseBean's type argument to a list of DataBean entries, each exposing a bank name.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

import java.util.List;

/**
 * @Description: 银行列表
 */
public class BankListBean extends BaseBean<List<BankListBean.DataBean>> {

    public static class DataBean {
        private String bankName;

        public String getBankName() {
            return bankName;
        }
    }
}
