/*
 * Declares no members and behaves exactly as a raw BaseBean.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

public class SetPassWordBean extends BaseBean {
}
