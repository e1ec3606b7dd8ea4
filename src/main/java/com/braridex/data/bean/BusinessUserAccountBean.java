package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * @Title: BusinessUserAccountBean
 * @Package com.braridex.data.bean
 * @Description:
 * 添加商户账号
 */
public class BusinessUserAccountBean extends BaseBean {
}
