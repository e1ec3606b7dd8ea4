package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * 店员列表
 */
public class QueryClerkListBean extends BaseBean {

    /**
     * 一个店员
     */
    public static class ObjBean {
    }
}
