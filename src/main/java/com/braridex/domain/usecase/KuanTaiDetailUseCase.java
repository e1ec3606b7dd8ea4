/*
 * Issues the same desk transaction-sum query as DataSummaryUseCase, passing the package from
 * getPackage, when execute gets QUERY_DESK_TRANS_SUM; other indexes send nothing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

public class KuanTaiDetailUseCase extends UseCase {
    public KuanTaiDetailUseCase(Context context) {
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
