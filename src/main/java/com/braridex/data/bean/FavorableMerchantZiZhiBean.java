/*
 * Extends BaseBean with no type argument and declares no members of its own.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

public class FavorableMerchantZiZhiBean extends BaseBean {
}
