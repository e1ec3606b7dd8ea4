/*
 * execute is empty, so any index passed in sends no request and changes nothing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

/**
 * 个人商户入驻有关的网络请求
 */

public class PresonalMerchantUseCase extends UseCase {
    public PresonalMerchantUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex type) {

    }

}
