/*
 * Hands its Context to the base UseCase and overrides execute with an empty body, so no
 * RequestIndex triggers a request.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

/**
 * 说明：优惠类型无卡商户
 */

public class FavorableMerchantZiZhiUseCase extends UseCase {
    public FavorableMerchantZiZhiUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex index) {

    }
}
