/*
 * Queries certification info. Only QUERY_MERCHANT_MESSAGE triggers
 * request.QueryAutonymCertificationInfo with the RequestBody from getParams(). Other indexes send
 * nothing, and a null index throws NullPointerException at the switch.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

/**
 * 查询认证信息
 */

public class QueryAutonymCertificationInfoUseCase extends UseCase{
    public QueryAutonymCertificationInfoUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex mRequestIndex) {
        switch (mRequestIndex){
            case QUERY_MERCHANT_MESSAGE:
                request.QueryAutonymCertificationInfo(getParams());
                break;
        }
    }
}
