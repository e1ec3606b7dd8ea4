/*
 * Holds one bank card entry as four Strings with plain setters and getters, extends raw BaseBean,
 * and renders the values as text through toString.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * @Title: BankCardListBean
 * @Package com.braridex.data.bean
 */
public class BankCardListBean extends BaseBean {

    private String paymentLine;
    private String paymentBank;
    /**
     * Held as an opaque String; no loading or validation of it happens here.
     */
    private String paymentBankImg;
    private String cardType;

    public void setPaymentLine(String paymentLine) {
        this.paymentLine = paymentLine;
    }

    public void setPaymentBank(String paymentBank) {
        this.paymentBank = paymentBank;
    }

    public void setPaymentBankImg(String paymentBankImg) {
        this.paymentBankImg = paymentBankImg;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getPaymentLine() {
        return paymentLine;
    }

    public String getPaymentBank() {
        return paymentBank;
    }

    public String getPaymentBankImg() {
        return paymentBankImg;
    }

    public String getCardType() {
        return cardType;
    }

    /**
     * Wraps each field in single quotes; a null field prints as the text null, so an unset
     * paymentBank gives paymentBank='null'.
     */
    @Override
    public String toString() {
        return "BankCardListBean{" +
                "paymentLine='" + paymentLine + '\'' +
                ", paymentBank='" + paymentBank + '\'' +
                ", paymentBankImg='" + paymentBankImg + '\'' +
                ", cardType='" + cardType + '\'' +
                '}';
    }
}
