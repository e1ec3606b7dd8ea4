/*
 * An empty subclass whose fields and methods all come from BaseBean.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

public class MerchantManageBean extends BaseBean {
}
