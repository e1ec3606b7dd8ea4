/*
 * Sends one of three clerk duty requests chosen by the RequestIndex. Each uses the JSON package
 * read from the base class when execute runs, and other indices send nothing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

public class ClerkWorkUseCase extends UseCase {
    public ClerkWorkUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex type) {
        switch (type) {
            case FINISH_DAILY_DUTY:
                request.finishDailyDuty(getPackage());
                break;
            case QUERY_SET_UP_SUM:
                request.querySetUpSum(getPackage());
                break;
            case QUERY_DUTY_TIME:
                request.queryDutyTime(getPackage());
                break;
        }
    }
}
