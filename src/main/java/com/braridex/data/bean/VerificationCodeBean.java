package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * 验证码的发送与校验
 */
public class VerificationCodeBean extends BaseBean {
}
