/*
 * Handles the derate merchant form itself, combining submission with the lookups that fill it.
 * DERATE_MERCHANT and DERATE_MERCHANT_MODIFY send a field map and a path map, both read at execute
 * time. The province, city and merchant-info lookups send the single RequestBody from getParams.
 * Every helper wraps exactly one call on the inherited request object and prints any IOException
 * instead of passing it on.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import java.io.IOException;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 说明 ：开通提额有卡商户接口
 */

public class DerateMerchantUseCase extends UseCase {
    public DerateMerchantUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex index) {
        // Create and modify take the same inputs and differ only in the request method,
        // derateRequestParams versus derateModifyRequestParams; an index outside these five cases
        // falls through and nothing is sent.
        switch (index) {
            case DERATE_MERCHANT:
                getDerate(getPartMMap(), getPartMMPath());
                break;
            case DERATE_MERCHANT_MODIFY:
                getModifyDerate(getPartMMap(), getPartMMPath());
                break;
            case GET_PROVINCE:
                getProvinceName(getParams());
                break;
            case GET_CITY:
                getCityName(getParams());
                break;
            case GET_MERCHANT_INFO:
                getMerChantInfo(getParams());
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

    private void getProvinceName(RequestBody params) {
        try {
            request.getProvinceRequest(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getCityName(RequestBody params) {
        try {
            request.getCityRequest(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //查询商户信息
    private void getMerChantInfo(RequestBody params) {
        try {
            request.getMerChantInfoRequest(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
