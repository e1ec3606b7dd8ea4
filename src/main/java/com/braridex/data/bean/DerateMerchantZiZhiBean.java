/*
 * Subclasses BaseBean without a type argument and adds no members of its own.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

public class DerateMerchantZiZhiBean extends BaseBean {
}
