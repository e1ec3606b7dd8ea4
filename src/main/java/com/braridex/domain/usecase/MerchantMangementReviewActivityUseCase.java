/*
 * Passes its Context to the base UseCase; the execute override has an empty body, so no
 * RequestIndex leads to any request.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

/**
 * 说明：商户入驻流水状态查询
 */

public class MerchantMangementReviewActivityUseCase extends UseCase {
    public MerchantMangementReviewActivityUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex index) {

    }

}
