package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

import java.util.List;

/**
 * @Title: Boss帐
 */
public class BossBillBean extends BaseBean<List<BossBillBean.DataBean>> {

    /**
     * totalCount : 总量
     * totalAmt : 总金额
     * date : 门店列表
     */

    public String totalCount;
    /**
     * Totals are text, so parse them before summing or comparing.
     */
    public String totalAmt;
    /**
     * This has the same element type as the BaseBean type argument, but it is a separate field.
     */
    public List<DataBean> date;

    /**
     * This is a non-static inner class, so each instance needs an enclosing BossBillBean.
     */
    public class DataBean {
        /**
         * storeName : 门店名称
         * transSum : 门店金额
         * transCount : 门店笔数
         * storeId : 门店ID
         */

        public String storeName;
        public String transSum;
        public String transCount;
        public String storeId;


    }
}
