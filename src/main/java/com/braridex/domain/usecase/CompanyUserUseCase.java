/*
 * Routes a company-merchant request index to one of three calls on the inherited request object.
 * The choices are a submission built from a field map and a path map, a receipt-code binding sent
 * as the RequestBody from getParams, or a general-info lookup sent as the JSON package. Any other
 * index matches no case and sends nothing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import java.io.IOException;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 说明：企业商户
 */

public class CompanyUserUseCase extends UseCase {
    public CompanyUserUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex index) {
        switch (index) {
            case COMPANY_USER_PRESENTER:
                try {
                    // An IOException from the submission is only printed, so execute returns
                    // normally and the caller gets no failure signal.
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
