/*
 * Binds the base UseCase to a Context; its execute override takes any RequestIndex and sends no
 * request.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

/**
 * 说明：提额类型无卡商户
 */

public class DerateMerchantZiZhiUseCase extends UseCase {
    public DerateMerchantZiZhiUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex index) {

    }
}
