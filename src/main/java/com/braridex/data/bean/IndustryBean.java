/*
 * Industry-list reply: obj is a list of ObjEntity. MCCCODE and MCCDESC are filled when parsing but
 * have no getter; only MCCNAME is readable.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

import java.util.List;

/**
 * 行业(MCC)列表
 */
public class IndustryBean extends BaseBean {

    private List<ObjEntity> obj;

    public List<ObjEntity> getObj() {
        return obj;
    }

    public static class ObjEntity {
        private String MCCCODE;
        private String MCCDESC;
        private String MCCNAME;

        public String getMCCNAME() {
            return MCCNAME;
        }
    }
}
