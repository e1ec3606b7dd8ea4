/*
 * Updates the refund password. Only UPDATE_REFUND_PASSWORD acts, sending the JSONObject from
 * getPackage() to request.updateRefundPassword. Other indexes return without a request.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

public class SetPassWordUseCase extends UseCase{
    public SetPassWordUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex mRequestIndex) {
        switch (mRequestIndex) {
            case UPDATE_REFUND_PASSWORD:
                request.updateRefundPassword(getPackage());
                break;
        }
    }
}
