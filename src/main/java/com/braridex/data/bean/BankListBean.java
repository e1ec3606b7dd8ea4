package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * @Description: 银行列表
 */
public class BankListBean extends BaseBean {
}
