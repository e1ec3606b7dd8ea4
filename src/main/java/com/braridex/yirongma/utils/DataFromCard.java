/*
 * Serializable holder for data read from a card, with public fields that the caller fills.
 */
package com.braridex.yirongma.utils;

import java.io.Serializable;

public class DataFromCard implements Serializable {

    public String ksn = "";
    public String tracks = "";
    public String pan = "";

    public String expDate = "";
    public String mac = "";
    public int cardType = 0;
    public String cardSerial = "";
    public String emvDataInfo = "";

    public String cardHolderName = "";

    /**
     * This is the only field without a default, so it stays null until set.
     */
    public String pin;

    @Override
    public String toString() {
        // Lists every field, including pan and pin, in one string.
        return "DataFromCard{" +
                "cardHolderName='" + cardHolderName + '\'' +
                ", ksn='" + ksn + '\'' +
                ", tracks='" + tracks + '\'' +
                ", pan='" + pan + '\'' +
                ", expDate='" + expDate + '\'' +
                ", mac='" + mac + '\'' +
                ", cardType=" + cardType +
                ", cardSerial='" + cardSerial + '\'' +
                ", emvDataInfo='" + emvDataInfo + '\'' +
                ", pin='" + pin + '\'' +
                '}';
    }
}
