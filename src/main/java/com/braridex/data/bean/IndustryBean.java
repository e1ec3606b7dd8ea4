package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * 行业(MCC)列表
 */
public class IndustryBean extends BaseBean {
    public static class ObjEntity {
    }
}
