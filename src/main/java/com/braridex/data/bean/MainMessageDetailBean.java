package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * 消息标为已读的返回
 */
public class MainMessageDetailBean extends BaseBean {
}
