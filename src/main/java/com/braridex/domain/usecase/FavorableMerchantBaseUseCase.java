/*
 * Answers the five lookups a favorable merchant sign-up form needs: province, city, merchant info,
 * terminal number and bound machine number. For each of these indexes, execute reads the
 * RequestBody from the inherited getParams and passes it to a helper that makes one call on the
 * inherited request object. Helpers print an IOException and return, so execute completes normally
 * after a send failure.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import java.io.IOException;

import okhttp3.RequestBody;

/**
 * 说明：商户入驻：优惠类型无卡商户,查询五项
 */

public class FavorableMerchantBaseUseCase extends UseCase {
    public FavorableMerchantBaseUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex index) {
        // Every case takes its body from getParams at call time, so the body must be set for the
        // chosen lookup first. An index not listed here sends nothing, and a null index throws
        // NullPointerException.
        switch (index) {
            case GET_PROVINCE:
                getProvinceName(getParams());
                break;
            case GET_CITY:
                getCityName(getParams());
                break;
            case GET_MERCHANT_INFO:
                getMerChantInfo(getParams());
                break;
            case QUERY_TERMAIL_NUMBER:
                queryTermailNumber(getParams());
                break;
            case QUERY_MACHINE_NUMBER:
                queryMachineNumber(getParams());
                break;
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

    //查询终端号
    private void queryTermailNumber(RequestBody params) {
        try {
            request.getTidRequest(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //查询绑定设备号
    private void queryMachineNumber(RequestBody params) {
        try {
            request.queryMachineNumber(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
