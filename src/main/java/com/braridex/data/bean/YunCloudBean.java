/*
 * Raw BaseBean response with a count field and an inner DataBean row type; all of its values are
 * public Strings.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

public class YunCloudBean extends BaseBean {

    public String count;

    public class DataBean {
        public String type;
        public String id;
        public String tid;
        public String mer_id;
        public String yun_id;
        public String create_date;
        public String status;
    }

}
