/*
 * Runs the merchant-management list queries and the edit of a pending entry. MERCHANT_MANGEMENT,
 * MERCHANT_MANGEMENT_WAIT and MERCHANT_MANGEMENT_OK each send the RequestBody from getParams to
 * the general, pending or reviewed search. MERCHANT_MANGEMENT_MODIFY sends the field map and path
 * map to modifyWaitRequest. Each helper makes one call on the inherited request object and prints
 * any IOException instead of rethrowing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import java.io.IOException;
import java.util.Map;

import okhttp3.RequestBody;

public class MerchantMangementUseCase extends UseCase {
    public MerchantMangementUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex index) {
        switch (index) {
            case MERCHANT_MANGEMENT:
                searchUseCase(getParams());
                break;
            case MERCHANT_MANGEMENT_WAIT:
                searchWaitUseCase(getParams());
                break;
            case MERCHANT_MANGEMENT_OK:
                searchOkUseCase(getParams());
                break;
            case MERCHANT_MANGEMENT_MODIFY:
                // The modify case reads both maps at execute time, so they must be filled with the
                // edited entry before the call; the search cases never touch them.
                modifyWaitUseCase(getPartMMap(), getPartMMPath());
                break;
        }
    }

    private void searchUseCase(RequestBody params) {
        try {
            request.searchRequest(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //待审核商户流水查询
    private void searchWaitUseCase(RequestBody params) {
        try {
            request.searchWaitRequest(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //已审核商户流水查询
    private void searchOkUseCase(RequestBody params) {
        try {
            request.searchOkRequest(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //待审核修改
    private void modifyWaitUseCase(Map<String, String> tMap, Map<String, String> pMap) {
        try {
            request.modifyWaitRequest(tMap, pMap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
