/*
 * Dispatches personal merchant onboarding across seven indexes: submitting or editing an
 * application, looking up a maintainer, the bank list, provinces, cities and merchant info.
 * Payloads come from the base class in three forms: the part maps for the application forms, the
 * getPackage() JSONObject for the bank list, and the getParams() RequestBody for the rest. Each
 * private helper wraps one request call and prints an IOException instead of rethrowing it.
 * Indexes not listed send nothing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import java.io.IOException;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class PersonalMerchantUseCase extends UseCase {
    public PersonalMerchantUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex mRequestIndex) {
        // A null index throws NullPointerException here, since a Java switch on an enum
        // dereferences its value.
        switch (mRequestIndex) {
            case PERSONAL_MERCHANT:
                personalUseCase(getPartMMap(), getPartMMPath());
                break;
            case PERSONAL_MERCHANT_MODIFY:
                personalModifyUseCase(getPartMMap(), getPartMMPath());
                break;
            case ADD_MERCHANT_GET_BMAID:
                // ADD_MERCHANT_GET_BMAID is the only index in this class whose request goes to
                // getBMaidRequestParams, and it sends the getParams() body.
                getBMaidUseCase(getParams());
                break;
            case GET_BANK_LIST:
                getBankCardList(getPackage());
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

    /**
     * 商户个人版申请
     */
    private void personalUseCase(Map<String, String> map, Map<String, String> filesMap) {
        try {
            request.personalRequestParams(map, filesMap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 商户个人版修改
     */
    private void personalModifyUseCase(Map<String, String> map, Map<String, String> filesMap) {
        // This receives the same pair of maps as personalRequestParams above, so which call runs
        // depends only on the index.
        try {
            request.personalModifyRequestParams(map, filesMap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取维护人信息
     */
    private void getBMaidUseCase(RequestBody params) {
        try {
            request.getBMaidRequestParams(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取银行卡列表信息
     */
    private void getBankCardList(JSONObject jsonObject) {
        // The bank list is the one lookup here that sends the JSONObject from getPackage() rather
        // than a RequestBody.
        try {
            request.getBankCardListRequest(jsonObject);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取省份信息
     */
    private void getProvinceName(RequestBody params) {
        try {
            request.getProvinceRequest(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取城市信息
     */
    private void getCityName(RequestBody params) {
        try {
            request.getCityRequest(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取 商户信息
     */
    private void getMerChantInfo(RequestBody params) {
        try {
            request.getMerChantInfoRequest(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
