/*
 * Loads store management lists. STORE_LIST, TID_LIST and SOURCE_LIST each send the same JSONObject
 * from getPackage() to a different query: queryStoreList, queryCodeList or querySourceList. Other
 * indexes send nothing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

public class StoreManageUseCase extends UseCase{
    public StoreManageUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex mRequestIndex) {
        switch (mRequestIndex) {
            case STORE_LIST:
                request.queryStoreList(getPackage());
                break;
            case TID_LIST:
                request.queryCodeList(getPackage());
                break;
            case SOURCE_LIST:
                request.querySourceList(getPackage());
                break;
        }
    }
}
