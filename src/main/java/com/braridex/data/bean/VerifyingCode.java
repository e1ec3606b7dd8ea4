package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * 网厅-登录帐号信息-接口请求Bean
 */
public class VerifyingCode extends BaseBean {
}
