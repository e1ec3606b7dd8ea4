package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * 优惠商户资质
 */

public class FavorableMerchantBaseBean extends BaseBean{
}
