package com.braridex.yirongma.payment.utils;

import com.braridex.net.utils.Constant;

/**
 * 支付模块的常量
 */
public class Constants {

    /** 对账单页面，后面直接接商户的 mid */
    public static final String Settlement_URL1 = Constant.URL_HYB + "/statement/index.html?mid=";
}
