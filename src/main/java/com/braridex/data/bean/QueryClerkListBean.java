/*
 * Clerk-list reply whose inherited data is typed as a list of ObjBean; each ObjBean uses public
 * fields and has no getters.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

import java.util.List;

/**
 * 店员列表
 */
public class QueryClerkListBean extends BaseBean<List<QueryClerkListBean.ObjBean>> {

    /**
     * 一个店员
     */
    public static class ObjBean {
        public String empId;
        public String employName;
        public String employPhone;
    }
}
