/*
 * Handles bank-card changes by index: GET_BANKCARD_DETAIL sends the JSONObject from getPackage()
 * to request.queryBankName, and COMMIT_MODIFY_BANKCARD submits the edited card as the
 * getPartMMap() and getPartMMPath() maps. Other indexes send nothing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import java.util.Map;

public class ModifyCardMessageUseCase extends UseCase{


    public ModifyCardMessageUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex mRequestIndex) {
        switch (mRequestIndex) {
            case GET_BANKCARD_DETAIL:
                request.queryBankName(getPackage());
                break;
            case COMMIT_MODIFY_BANKCARD:
                commitBandCardData(getPartMMap(),getPartMMPath());
                break;
        }
    }

    /**
     * 跟换银行卡
     * @param map
     */
    private void commitBandCardData(Map<String, String> map,Map<String,String> filesMap) {
        // Both maps go to request.commitModifyBankCardData as given, with no try block around the
        // call.
        request.commitModifyBankCardData(map, filesMap);
    }
}
