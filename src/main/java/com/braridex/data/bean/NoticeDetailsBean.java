/*
 * Types the inherited data as a list of DataBean entries for the notice.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;
import java.util.List;

/**
 * 公告详情
 */
public class NoticeDetailsBean extends BaseBean<List<NoticeDetailsBean.DataBean>> {
    public static class DataBean {
    }
}
