package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * 网厅-登录帐号信息-个人商户自家信息基类BaseBean
 */
public class PersonalMerchantBaseBean extends BaseBean {


}
