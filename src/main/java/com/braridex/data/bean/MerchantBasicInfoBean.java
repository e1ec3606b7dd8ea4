/*
 * Adds nothing to BaseBean; all its state and behaviour are inherited.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

public class MerchantBasicInfoBean extends BaseBean {

}
