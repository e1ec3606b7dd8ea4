/*
 * On OLD_REFUND_PASSWORD, calls queryIsRefundPwd on the inherited request object, passing the
 * package from getPackage; every other index is ignored without sending a request.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

public class MerchantManageUseCase extends UseCase {
    public MerchantManageUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex index) {
        switch (index) {
            case OLD_REFUND_PASSWORD:
                request.queryIsRefundPwd(getPackage());
                break;
        }
    }
}
