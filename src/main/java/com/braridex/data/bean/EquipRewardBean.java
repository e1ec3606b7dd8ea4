/*
 * An empty subclass of the raw BaseBean; it declares no fields or methods.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

public class EquipRewardBean extends BaseBean{
}
