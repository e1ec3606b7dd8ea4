/*
 * Dispatches edits for a favorable merchant: FAVORABLE_MERCHANT, FAVORABLE_MERCHANT_MODIFY and
 * GET_BANK_LIST each go to a private helper making one call on the inherited request object. The
 * two map-based cases read the field map and path map at execute time, while the bank-list case
 * sends the JSON package. IOException is printed and not rethrown.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

/**
 * 说明： 开通优惠有卡商户修改信息
 */

public class FavorableMerchantBalanceUseCase extends UseCase {
    public FavorableMerchantBalanceUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex index) {
        switch (index) {
            case FAVORABLE_MERCHANT:
                getCompany(getPartMMap(), getPartMMPath());
                break;
            case FAVORABLE_MERCHANT_MODIFY:
                getModifyFavorable(getPartMMap(), getPartMMPath());
                break;
            // The bank-list lookup uses the JSON package rather than the maps, so it needs no form
            // data set up.
            case GET_BANK_LIST:
                getBankCardList(getPackage());
                break;
        }
    }

    private void getCompany(Map<String, String> params, Map<String, String> pathMap) {
        try {
            request.companyRequestParams(params, pathMap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getModifyFavorable(Map<String, String> params, Map<String, String> pathMap) {
        try {
            request.favorableModifyRequestParams(params, pathMap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getBankCardList(JSONObject jsonObject) {
        try {
            request.getBankCardListRequest(jsonObject);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
