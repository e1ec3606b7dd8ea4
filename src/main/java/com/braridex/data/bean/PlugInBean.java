/*
 * Response wrapper whose BaseBean payload is a list of PlugBean desk entries, each with an ID and
 * a name.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

import java.util.List;

// 获取桌台列表
public class PlugInBean extends BaseBean<List<PlugInBean.PlugBean>> {


    public class PlugBean {
        // 桌台ID
        private String deskId;
        //桌台名称
        private String deskName;
    }


}
