/*
 * Terminal list response: BaseBean carries the DataBean rows, and the public count field holds the
 * total as text, with sample value 1.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

import java.util.List;

//终端管理
public class TerminalBean extends BaseBean<List<TerminalBean.DataBean>> {

    /**
     * count : 1
     */

    public String count;

    /**
     * Inner, not static, so creating one directly needs an enclosing TerminalBean instance.
     */
    public class DataBean {
        //非空(除secretKey可以为空外)
        public String fjStatus;
        public String hornStatus;
        public String source;
        public String createDate;
        public String cloudId;
        public String tid;
        public String jh_mid;
        public String type;
        public String sn;
        public String tidName;//非空
        public String snName;//非空
        public String tidUrl;//非空
        public String secretKey;
    }
}
