/*
 * hasNextPage is false when the reply omits the key, like any unset Java boolean.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * 公告列表，一页
 */
public class MoreNoticeBean extends BaseBean {
    private boolean hasNextPage;

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
