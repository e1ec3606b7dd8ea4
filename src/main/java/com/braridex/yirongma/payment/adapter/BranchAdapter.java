/*
 * Store picker that reuses ManagerStoreAdapter's empty start, rows and row binding without change.
 */
package com.braridex.yirongma.payment.adapter;

import android.content.Context;

/**
 * 门店列表（订单明细选门店用）
 */
public class BranchAdapter extends ManagerStoreAdapter {

    public BranchAdapter(Context context) {
        super(context);
    }
}
