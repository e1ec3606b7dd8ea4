/*
 * Queries the names of all banks: execute ignores the index and always sends the JSONObject from
 * getPackage() to request.queryAllBankname.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

/**
 * 查询所有
 * 银行信息
 */

public class QueryAllBankNameUseCase extends UseCase{
    public QueryAllBankNameUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex type) {
        request.queryAllBankname(getPackage());
    }
}
