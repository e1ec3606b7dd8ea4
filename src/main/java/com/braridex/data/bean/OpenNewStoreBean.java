package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * 新增门店的返回
 */
public class OpenNewStoreBean extends BaseBean {
}
