/*
 * Loads the card list for card-free payment. Only NOCARDPAY_CARD_MANAGER triggers a call, which
 * passes the RequestBody from getParams() to request.noCardPayCardManager. Any other index is a
 * no-op.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

/**
 * 卡列表管理
 */

public class NoCardPayListManagerUseCase  extends UseCase{
    public NoCardPayListManagerUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex mRequestIndex) {
        switch (mRequestIndex){
            case NOCARDPAY_CARD_MANAGER:
                request.noCardPayCardManager(getParams());
                break;
        }
    }
}
