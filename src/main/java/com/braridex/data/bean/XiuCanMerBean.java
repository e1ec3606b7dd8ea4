/*
 * Response whose BaseBean payload is a list of shops, each with an address, city, tel and shop
 * name.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

import java.util.List;

public class XiuCanMerBean extends BaseBean<List<XiuCanMerBean.DataBean>> {

    public class DataBean {
        public String address;
        public String city;
        public String tel;
        public String shopName;
    }
}
