/*
 * Handles only GET_INDUSTRY_LIST, which sends getBankList with the current RequestBody params; any
 * other RequestIndex sends nothing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

public class BankListUseCase extends UseCase {
    public BankListUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex type) {
        switch (type){
            case GET_INDUSTRY_LIST:
                request.getBankList(getParams());
                break;
        }
    }
}
