/*
 * Handles personal merchant applications by index. PERSONAL_MERCHANT submits a new application and
 * PERSONAL_MERCHANT_MODIFY an edit, both as the getPartMMap() and getPartMMPath() maps.
 * GET_BANK_LIST sends the getPackage() JSONObject for the bank list. Each request's IOException is
 * printed and swallowed, and unlisted indexes send nothing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import java.io.IOException;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class PersonalMerchantBalanceUseCase extends UseCase {
    public PersonalMerchantBalanceUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex mRequestIndex) {
        switch (mRequestIndex) {
            case PERSONAL_MERCHANT:
                // New and modified applications read the same two maps from the base class. Only
                // the request method differs: personalRequestParams versus
                // personalModifyRequestParams.
                personalUseCase(getPartMMap(), getPartMMPath());
                break;
            case PERSONAL_MERCHANT_MODIFY:
                personalModifyUseCase(getPartMMap(), getPartMMPath());
                break;
            case GET_BANK_LIST:
                getBankCardList(getPackage());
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
        try {
            request.personalModifyRequestParams(map, filesMap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取银行卡列表信息
     */
    private void getBankCardList(JSONObject jsonObject) {
        // getBankCardListRequest takes the JSONObject package, not the maps the application calls
        // take, so it needs getPackage() to hold the bank-list query.
        try {
            request.getBankCardListRequest(jsonObject);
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

}
