/*
 * Chooses between two card-list requests, both built from the base class's JSON package and sent
 * through small private wrappers.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import org.json.JSONObject;

public class BankCardListUseCase extends UseCase {
    public BankCardListUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex type) {
        // Any index other than these two matches no case and sends nothing.
        switch (type){
            case GET_BANK_LIST:
                getBankCardListRequest(getPackage());
                break;
            case CREDIT_CARD_LIST:
                getCreditCardBankRequest(getPackage());
        }
    }

    private void getBankCardListRequest(JSONObject jsonObject){
        request.bankCardListRequest(jsonObject);
    }

    /**
     * Calls MyCardBankRequest, not the bankCardListRequest used by the other branch.
     */
    private void getCreditCardBankRequest(JSONObject jsonObject){
        request.MyCardBankRequest(jsonObject);
    }
}
