/*
 * Removes a card-free payment card. Only NOCARDPAY_REMOVE_CARD acts, sending the RequestBody from
 * getParams() to request.noCardPayRemoveCard. Every other index returns without a request.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

public class NoCardPayRemoveCardUseCase extends UseCase{
    public NoCardPayRemoveCardUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex mRequestIndex) {
        switch (mRequestIndex) {
            case NOCARDPAY_REMOVE_CARD:
                request.noCardPayRemoveCard(getParams());
                break;

        }
    }
}
