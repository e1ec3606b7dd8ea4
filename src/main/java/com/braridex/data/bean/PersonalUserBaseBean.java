package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * 网厅-登录帐号信息-个人商户用户信息接口基类BaseBean
 */
public class PersonalUserBaseBean extends BaseBean {


}
