/*
 * Routes three withdrawal-related requests through the inherited request object, choosing the call
 * by the RequestIndex given to execute.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;
import com.braridex.net.utils.URL;

/**
 * 新提现
 */

public class TiXianNewUseCase extends UseCase {

    public TiXianNewUseCase(Context context) {
        super(context);
    }


    @Override
    public void execute(RequestIndex index) {

        // The bank-card status case sends getParams() rather than getPackage(). Index values not
        // listed here send nothing.
        switch (index) {
            case TIXIAN_NEW:
                request.netVisit(getPackage(), URL.TIXIAN_NEW);
                break;
            case BANK_CARD_APPROVE_STATUS:
                request.bankCardApproveStatus(getParams());
                break;
            case GET_BANKCARD_DETAIL:
                request.queryBankName(getPackage());
                break;
        }
    }


}
