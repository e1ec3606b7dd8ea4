/*
 * Carries five String values as public fields with no accessors; each is null until assigned.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

public class DataManagerSumBean extends BaseBean{

    public String ckName;
    public String orderCount;
    public String orderSum;
    public String refundCount;
    public String refundSum;


}
