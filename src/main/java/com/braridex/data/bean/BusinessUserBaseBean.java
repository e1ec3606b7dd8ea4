package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * @Title: BusinessUserBaseBean
 * @Package com.braridex.data.bean
 * @Description: 商户基本信息
 */
public class BusinessUserBaseBean extends BaseBean{
}
