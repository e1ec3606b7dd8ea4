package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * @Title: ChangePasswordBean
 * @Package com.braridex.data.bean
 */
public class ChangePasswordBean extends BaseBean {
}
