/*
 * Starts a withdrawal: execute ignores its RequestIndex and always passes the RequestBody from
 * getParams() to request.balanceWithDraw.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

/**
 * 提现用到的
 */

public class MyBalanceUseCase extends UseCase{
    public MyBalanceUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex type) {
        request.balanceWithDraw(getParams());
    }
}
