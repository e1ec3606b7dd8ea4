package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * 减免商户资质
 */

public class DerateMerchantBaseBean extends BaseBean{
}
