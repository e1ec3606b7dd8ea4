/*
 * Places a card-free payment order. For NOCARDPAY_MAKE_ORDER, the JSONObject from getPackage()
 * goes to request.noCardPayMakeOrder, and other indexes send nothing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

public class NoCardPayMakeOrderUseCase extends UseCase {
    public NoCardPayMakeOrderUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex mRequestIndex) {
        switch (mRequestIndex) {
            case NOCARDPAY_MAKE_ORDER:
                request.noCardPayMakeOrder(getPackage());
                break;

        }
    }
}
