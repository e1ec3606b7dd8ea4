/*
 * Submits or modifies company merchant data as multipart requests built from the base class's part
 * maps, and fetches the bank card list with the JSON package. Each branch goes through a private
 * wrapper that catches IOException, prints it and returns. Indices outside the three cases send
 * nothing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

public class CompanyMerchantBalanceUseCase extends UseCase {
    public CompanyMerchantBalanceUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex type) {
        switch (type){
            case COMPANY_MERCHANT:
                // The two part maps are read when execute runs and passed in params-then-files
                // order.
                getCompany(getPartMMap(),getPartMMPath());
                break;
            case COMPANY_MERCHANT_MODIFY:
                getModifyCompany(getPartMMap(),getPartMMPath());
                break;
            case GET_BANK_LIST:
                getBankCardList(getPackage());
                break;
        }
    }

    private void getCompany(Map<String,String> params,Map<String,String> files){
        try {
            request.companyRequestParams(params,files);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Takes the same arguments as getCompany but calls companyModifyRequestParams; failures are
     * printed, not returned.
     */
    private void getModifyCompany(Map<String,String> params,Map<String,String> files){
        try {
            request.companyModifyRequestParams(params,files);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses getBankCardListRequest, which can throw IOException, unlike the bankCardListRequest
     * call made without a try in other use cases.
     */
    private void getBankCardList(JSONObject jsonObject){
        try {
            request.getBankCardListRequest(jsonObject);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
