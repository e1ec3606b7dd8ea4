/*
 * Province-list reply: obj is a list of ObjEntity with PROVINCE_NAME and PROVINCE_CODE, whose
 * uppercase names must equal the reply's keys for Gson to fill them.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;
import java.util.List;

/**
 * 省份列表
 */
public class ProvinceBean extends BaseBean {
    private List<ObjEntity> obj;

    public List<ObjEntity> getObj() {
        return obj;
    }

    public static class ObjEntity {
        private String PROVINCE_NAME;
        private String PROVINCE_CODE;

        public String getPROVINCE_NAME() {
            return PROVINCE_NAME;
        }

        public String getPROVINCE_CODE() {
            return PROVINCE_CODE;
        }
    }
}
