package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * @Description: 验证验证码
 */
public class CheckVerificationCodeBean extends BaseBean {
}
