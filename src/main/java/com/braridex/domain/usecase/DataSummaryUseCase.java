/*
 * Sends the desk transaction-sum query with the package from getPackage when execute gets
 * QUERY_DESK_TRANS_SUM. Every other index is ignored, and a null index throws NullPointerException
 * from the switch.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

public class DataSummaryUseCase extends UseCase {
    public DataSummaryUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex index) {
        switch (index) {
            case QUERY_DESK_TRANS_SUM:
                request.queryDeskYrmTransSum(getPackage());
                break;
        }
    }
}
