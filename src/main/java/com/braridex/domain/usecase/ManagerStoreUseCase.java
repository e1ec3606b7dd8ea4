/*
 * Ignores the RequestIndex entirely: every execute call, whatever the index, queries the store
 * list with the package from getPackage.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

public class ManagerStoreUseCase extends UseCase {
    public ManagerStoreUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex index) {
        request.queryStoreList(getPackage());
    }
}
