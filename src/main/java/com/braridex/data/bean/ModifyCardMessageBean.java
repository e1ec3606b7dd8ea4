/*
 * Bank lookup reply that keeps paymentBank, paymentBankImg, cardType and paymentLine at the top
 * level, next to BaseBean's status, message and data, rather than under obj.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * 卡号查到的发卡行信息
 */
public class ModifyCardMessageBean extends BaseBean {
    private String paymentBank;
    private String paymentBankImg;
    private String cardType;
    private String paymentLine;

    public String getPaymentBank() {
        return paymentBank;
    }

    public String getPaymentBankImg() {
        return paymentBankImg;
    }

    public String getCardType() {
        return cardType;
    }

    public String getPaymentLine() {
        return paymentLine;
    }
}
