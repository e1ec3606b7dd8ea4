/*
 * Binds BaseBean's type parameter to a single DataBean of startDate and endDate strings, plus a
 * public count string.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

public class DutyTimeBean extends BaseBean<DutyTimeBean.DataBean>{

    public String count;

    /**
     * Non-static inner class: new needs an enclosing DutyTimeBean, as in duty.new DataBean().
     */
    public class DataBean {
        public String startDate;
        public String endDate;
    }
}
