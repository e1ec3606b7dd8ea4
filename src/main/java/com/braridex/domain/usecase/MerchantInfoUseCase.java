/*
 * Queries the merchant's basic information with the body from getParams when execute receives
 * MERCHANT_BASIC_INFO; any other index leaves the switch and sends nothing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

/**
 * 说明： query商户基本信息
 */

public class MerchantInfoUseCase extends UseCase {
    public MerchantInfoUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex index) {
        switch (index) {
            case MERCHANT_BASIC_INFO:
                request.queryMerchantBasicInfo(getParams());
                break;
        }
    }
}
