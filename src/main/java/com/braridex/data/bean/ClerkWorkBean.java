package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * @Title: ClerkWorkBean
 * @Package com.braridex.data.bean
 */
public class ClerkWorkBean extends BaseBean {
}
