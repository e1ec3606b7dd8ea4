package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * 卡 BIN 查到的发卡行
 */
public class BankInfoBean extends BaseBean {
}
