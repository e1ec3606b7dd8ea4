/*
 * Handles onboarding requests and picks one of three payloads from the inherited getters by index.
 * The registration form goes out as the getPartMMap() and getPartMMPath() maps, receipt-code
 * binding as the getParams() RequestBody, and the general representative query as the getPackage()
 * JSONObject. Other indexes do nothing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import java.io.IOException;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 新的-----免扫码企业版----------个人版 入驻
 */

public class NewCompanyStoerInfoUserCase extends UseCase {

    public NewCompanyStoerInfoUserCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex mRequestIndex) {
        switch (mRequestIndex) {
            case COMPANY_USER_PRESENTER:
                // companyRequestParams can throw IOException. It is printed and swallowed, so the
                // switch still breaks and execute returns normally.
                try {
                    request.companyRequestParams(getPartMMap(), getPartMMPath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case BIND_RECEIPT_CODE:
                bindReceiptCode(getParams());
                break;
            case GENERALREPINFOBEAN:
                getGeneralRepInfo(getPackage());
                break;
        }
    }

    private void bindReceiptCode(RequestBody params) {
        try {
            request.bindReceiptCode(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getGeneralRepInfo(JSONObject jsonObject) {
        request.getGeneralRepInfo(jsonObject);
    }
}
