/*
 * Handles company user setup. The bank card list and general rep info use the JSON package, the
 * company submission is a multipart request from the part maps, and receipt-code binding sends the
 * getParams body. Other indices send nothing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import java.io.IOException;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class CompanyUserBaseUseCase extends UseCase {
    public CompanyUserBaseUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex type) {
        switch (type) {
            case GETBANK:
                getBank();
                break;
            case COMPANY_USER_PRESENTER:
                // An IOException from the multipart submit is printed and swallowed here inline
                // rather than in a wrapper.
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

    /**
     * Reads getPackage itself instead of taking it as an argument, unlike getGeneralRepInfo.
     */
    private void getBank() {
        request.bankCardListRequest(getPackage());
    }

    /**
     * Prints and swallows an IOException, so a failed bind does not reach the caller of execute.
     */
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
