/*
 * Looks up bank info. For GET_BANK_INFO, it sends the getPackage() JSONObject to
 * request.queryBankName, the same call ModifyCardMessageUseCase makes for GET_BANKCARD_DETAIL.
 * Other indexes do nothing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

public class QueryBankNameUseCase extends UseCase{
    public QueryBankNameUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex mRequestIndex) {
        switch (mRequestIndex) {
            case GET_BANK_INFO:
                request.queryBankName(getPackage());
                break;
        }
    }
}
