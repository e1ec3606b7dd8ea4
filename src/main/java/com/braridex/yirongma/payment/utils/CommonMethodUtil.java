package com.braridex.yirongma.payment.utils;

/**
 * 支付模块的通用方法
 */
public class CommonMethodUtil {
}
