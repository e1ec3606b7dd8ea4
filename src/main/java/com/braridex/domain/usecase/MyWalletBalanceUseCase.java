/*
 * Queries the wallet balance through one generic call, request.netVisit. The same JSONObject from
 * getPackage() goes to one of two endpoints, chosen by the index: URL.WALLET_BALANCE or
 * URL.WALLET_NEW_BALANCE. Any other index sends nothing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;
import com.braridex.net.utils.URL;

/**
 * 我的钱包   新旧查询
 */

public class MyWalletBalanceUseCase extends UseCase
{
    public MyWalletBalanceUseCase(Context context)
    {
        super(context);
    }

    @Override
    public void execute(RequestIndex type)
    {
        switch (type) {
            case WALLET_BALANCE:
                request.netVisit(getPackage(), URL.WALLET_BALANCE);
                break;
            case WALLET_NEW_BALANCE:
                request.netVisit(getPackage(), URL.WALLET_NEW_BALANCE);
                break;
        }
    }
}
