/*
 * Static helpers that mask and space ID and bank-card numbers, mask names, format amounts with a
 * yuan sign, and print the current time. Each method works on its input alone and shares no state.
 */
package com.braridex.yirongma.utils;

import android.text.TextUtils;

import com.ta.utdid2.android.utils.StringUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 文本格式化
 */
public final class FormatUtils {

    private static final String TAG = "FormatUtils";

    /**
     * 防止初始化
     */
    private FormatUtils() {
        // Throwing here means even a reflective call to the private constructor yields no
        // instance.
        throw new UnsupportedOperationException("You can't initiate me...");
    }

    /**
     * 脱敏身份证
     */
    public static String formatIDCard(String idCard) {
        // Input that the validator rejects is returned unmasked.
        if (!VerificationUtils.isValidIDNumber(idCard)) {
            return idCard;
        }

        // An 18-character number keeps its first 6 and last 4 characters with 8 asterisks between
        // them. Upper-casing turns a trailing x into X.
        String newIdCard = idCard.substring(0, 6) + "********" + idCard.substring(idCard.length() - 4, idCard.length());
        return newIdCard.toUpperCase();
    }

    /**
     * 脱敏姓名
     */
    public static String formatName(String name) {
        // Empty or null input gives a single space. Otherwise only the first character is
        // replaced, so "Zhang" becomes "*hang".
        if (TextUtils.isEmpty(name)) {
            return " ";
        } else

            return "*" + name.substring(1);

    }

    /**
     * 脱敏银行卡号
     */
    public static String formatBankCard(String bankCard) {
        // Input under 4 characters comes back as is. Longer input shows only its last 4
        // characters, so "1234567890123456" becomes "**** **** **** 3456".
        if (StringUtils.isEmpty(bankCard) || bankCard.length() < 4) {
            return bankCard;
        } else {
            return ("**** **** **** " + bankCard.substring(bankCard.length() - 4, bankCard.length())).toUpperCase();
        }
    }

    /**
     * 得到当前的时间
     */
    public static String formatDate() {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(date);
    }

    /**
     * 格式化时间
     */
    public static String getCurrentTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date(System.currentTimeMillis());
        return formatter.format(curDate);
    }

    /**
     * 格式化银行卡 4位空格
     */
    public static String formatBankCardSpace(String bankCard) {
        String newBankCard;
        if (TextUtils.isEmpty(bankCard)) {
            newBankCard = " ";
        } else {
            StringBuilder sBuffer = new StringBuilder(bankCard);
            StringBuilder sBuffer2 = new StringBuilder();
            try {
                // Counting from 1 puts a space after every fourth character, so "12345678" becomes
                // "1234 5678 " with a trailing space.
                for (int i = 1; i < sBuffer.length() + 1; i++) {
                    sBuffer2.append(sBuffer.charAt(i - 1));
                    if ((i % 4 == 0)) {
                        sBuffer2.append(" ");
                    }
                }
                newBankCard = sBuffer2.toString();
            } catch (Exception ex) {
                return bankCard;
            }
        }
        return newBankCard;
    }


    /**
     * 格式化身份证  6位空格，带×
     */
    public static String formatIDCardSpace(String idCard) {
        String newIdCard;
        if (TextUtils.isEmpty(idCard)) {
            newIdCard = " ";
        } else {
            // At least 10 characters are needed so the middle slice is valid. At exactly 10 the
            // middle is empty and two spaces sit together.
            if (idCard.length() >= 10) {
                newIdCard = idCard.substring(0, 6) + " " + idCard.substring(6, idCard.length() - 4) + " " + idCard.substring(idCard.length() - 4, idCard.length());
                return newIdCard.toUpperCase();
            }
            newIdCard = idCard;
        }
        return newIdCard;
    }

    /**
     * 格式化金额
     */
    public static String formatMoney(String pay) {
        String newPay = null;
        // Null or empty input gives null. An unparseable string also gives null, because the
        // exception below is swallowed.
        if (pay == null || pay.length() == 0) {
            return newPay;
        }
        DecimalFormat df = new DecimalFormat("#,##0.00");
        try {
            // For example, "1234.5" becomes "¥ 1,234.50". The pattern always shows two decimals
            // and groups thousands.
            newPay = "\u00a5 " + df.format(Double.parseDouble(pay));
        } catch (Exception e) {
        }
        return newPay;
    }

    /**
     * 格式化金额
     */
    public static String formatMoney(double pay) {
        String newPay;
        DecimalFormat df = new DecimalFormat("#,##0.00");
        newPay = "\u00a5 " + df.format(pay);
        return newPay;
    }
}
