package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * @Description: 提交验证码
 */
public class CommitCodeBean extends BaseBean {
}
