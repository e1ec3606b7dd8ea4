/*
 * Serializable response whose BaseBean payload is a list of DataBean cards with public String
 * fields.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * @Title: ChooseBankCardBean
 * @Package com.braridex.data.bean
 */
public class ChooseBankCardBean extends BaseBean<List<ChooseBankCardBean.DataBean>> implements Serializable {
    /**
     * Non-static inner class, so serializing a card also serializes its enclosing
     * ChooseBankCardBean.
     */
    public class DataBean implements Serializable {
        public String bankAccName;
        // 结算银行卡号
        public String bankAccNo;
        // 结算银行 ID
        public String paybankId;
        public String accNo;
        public String bankImg;
        public String cardType;
        public String bankName;


    }
}
