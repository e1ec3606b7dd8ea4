/*
 * Counter picker that reuses CollectionCodeListAdapter1 unchanged, including its empty start and
 * row binding.
 */
package com.braridex.yirongma.payment.adapter;

import android.content.Context;

/**
 * 款台列表（订单明细选款台用）
 */
public class KuanTaiListAdapter extends CollectionCodeListAdapter1 {

    public KuanTaiListAdapter(Context context) {
        super(context);
    }
}
