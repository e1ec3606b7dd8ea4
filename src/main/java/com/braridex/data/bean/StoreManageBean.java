/*
 * One page of stores: the inherited data is typed as a list of ObjBean with storeId and storeName,
 * and count is kept as a string.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;
import java.util.List;

/**
 * 门店列表，一页
 */
public class StoreManageBean extends BaseBean<List<StoreManageBean.ObjBean>> {
    /**
     * Arrives as text; parse it before comparing it with a list size.
     */
    private String count;

    public String getCount() {
        return count;
    }

    public static class ObjBean {
        private String storeId;
        private String storeName;

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }
    }
}
