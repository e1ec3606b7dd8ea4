package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * 公司商户查询的基本数据
 */
public class CompanyMerchantBaseBean extends BaseBean{
}
