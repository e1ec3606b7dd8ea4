/*
 * Empty BaseBean subclass that declares no fields or methods of its own.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

public class MerchantMangementReviewActivityBean extends BaseBean {

}
