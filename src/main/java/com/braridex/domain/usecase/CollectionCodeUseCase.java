/*
 * Maps three RequestIndex values to collection-code calls, each taking the JSON package; other
 * indices send nothing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

public class CollectionCodeUseCase extends UseCase {


    public CollectionCodeUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex type) {
        switch (type) {
            case BIND:
                request.bind(getPackage());
                break;
            case QUERY_STORE:
                request.queryStoreBindInfo(getPackage());
                break;
            // This index calls addKuanTai, the same method BindChaJianUseCase calls for
            // ADD_SHOUYIN, not addNewKuanTai.
            case ADD_NEW_KUANTAI:
                request.addKuanTai(getPackage());
                break;
        }
    }
}
