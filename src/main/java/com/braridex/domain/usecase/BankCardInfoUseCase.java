/*
 * Dispatches four bank-card and identity queries to the shared request object. Three are built
 * from the RequestBody params, and the bank-name lookup uses the JSON package instead.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import java.io.IOException;

public class BankCardInfoUseCase extends UseCase {

    public BankCardInfoUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex type) {
        // Each case reads getParams() or getPackage() at call time; unlisted types send nothing.
        switch (type){
            case GET_USER_MESSAGE:
                request.QueryAutonymCertificationInfo(getParams());
                break;
            // transHistoryLogin is the only call here that can throw IOException; it is printed
            // and swallowed, so execute still returns normally.
            case BAODAN_LOGIN:
                {
                    try {
                        request.transHistoryLogin(getParams());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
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
