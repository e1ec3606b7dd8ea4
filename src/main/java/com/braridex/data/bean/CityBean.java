/*
 * City-list reply: obj is a list of ObjEntity, each holding AREA_NAME and AREA_CODE, whose
 * uppercase names must match the reply's keys exactly.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;
import java.util.List;

/**
 * 城市列表
 */
public class CityBean extends BaseBean {
    private List<ObjEntity> obj;

    public List<ObjEntity> getObj() {
        return obj;
    }

    public static class ObjEntity {
        private String AREA_NAME;
        private String AREA_CODE;

        public String getAREA_NAME() {
            return AREA_NAME;
        }

        public String getAREA_CODE() {
            return AREA_CODE;
        }
    }
}
