/*
 * Declares no members of its own; every field and method comes from BaseBean.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

public class KuanTaiDetailBean extends BaseBean {
}
