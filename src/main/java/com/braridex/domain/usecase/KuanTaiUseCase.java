/*
 * Serves two calls on the inherited request object, both fed by getPackage: QUERY_KUANTAI calls
 * queryCrashierList and ADD_NEW_KUANTAI calls addKuanTai. Other indexes send nothing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

public class KuanTaiUseCase extends UseCase {
    public KuanTaiUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex index) {
        switch (index) {
            case QUERY_KUANTAI:
                request.queryCrashierList(getPackage());
                break;
            case ADD_NEW_KUANTAI:
                request.addKuanTai(getPackage());
                break;
        }
    }
}
