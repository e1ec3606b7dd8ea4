/*
 * Loads wallet information: execute ignores the index and always sends the RequestBody from
 * getParams() to request.queryWalletInfo.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

/**
 * 我的钱包
 */

public class MyWalletUseCase extends UseCase{
    public MyWalletUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex type) {
        request.queryWalletInfo(getParams());
    }
}
