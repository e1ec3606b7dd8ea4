package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * 款台列表
 */
public class KuanTaiBean extends BaseBean {
}
