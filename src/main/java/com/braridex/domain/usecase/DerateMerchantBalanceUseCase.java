/*
 * Dispatches edits for a derate merchant. The create and modify indexes submit a field map and a
 * path map, and GET_BANK_LIST sends the JSON package to fetch bank cards. Each private helper
 * makes one call on the inherited request object, prints any IOException and returns, so callers
 * cannot tell a failed send from a successful one.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

public class DerateMerchantBalanceUseCase extends UseCase {
    public DerateMerchantBalanceUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex index) {
        switch (index) {
            // DERATE_MERCHANT goes to derateRequestParams, as in DerateMerchantUseCase.
            case DERATE_MERCHANT:
                getDerate(getPartMMap(), getPartMMPath());
                break;
            // The modify case reads the same two maps as creation but calls
            // derateModifyRequestParams, so the maps must already hold the edited values before
            // execute runs.
            case DERATE_MERCHANT_MODIFY:
                getModifyDerate(getPartMMap(), getPartMMPath());
                break;
            case GET_BANK_LIST:
                getBankCardList(getPackage());
                break;
        }
    }

    private void getDerate(Map<String, String> params, Map<String, String> pathMap) {
        try {
            request.derateRequestParams(params, pathMap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getModifyDerate(Map<String, String> params, Map<String, String> pathMap) {
        try {
            request.derateModifyRequestParams(params, pathMap);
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
