package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * 网厅-登录帐号信息-个人商户资质审核信息接口请求Bean
 */
public class PresonalMerchantZiZhiBean extends BaseBean {


}
