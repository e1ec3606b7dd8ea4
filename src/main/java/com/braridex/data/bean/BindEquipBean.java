package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * @Title: BindEquipBean
 * @Package com.braridex.data.bean
 */
public class BindEquipBean extends BaseBean {
}
