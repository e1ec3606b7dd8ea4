/*
 * Adds nothing to the raw BaseBean, so instances carry only BaseBean's members.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

public class ElecInvoiceBean extends BaseBean{
}
