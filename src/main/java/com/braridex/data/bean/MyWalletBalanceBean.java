/*
 * balance is parsed as a double, while minCash, totalCash and money stay strings.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * 钱包余额
 */
public class MyWalletBalanceBean extends BaseBean {
    public double balance;
    public String minCash;
    public String totalCash;
    public String money;
}
