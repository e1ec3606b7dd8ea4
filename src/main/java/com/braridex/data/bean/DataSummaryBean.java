/*
 * Binds BaseBean's type parameter to a list of DataBean rows and adds two public String fields,
 * totalCount and totalAmt, null until assigned.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

import java.util.List;

public class DataSummaryBean extends BaseBean<List<DataSummaryBean.DataBean>> {

    public String totalCount;
    public String totalAmt;

    /**
     * Non-static inner class, so creating one with new needs an enclosing DataSummaryBean, as in
     * summary.new DataBean().
     */
    public class DataBean {
        public String storeId;
        public String storeName;
        public String transCount;
        public String transSum;
        public String refundCount;
        public String refundSum;
    }
}
