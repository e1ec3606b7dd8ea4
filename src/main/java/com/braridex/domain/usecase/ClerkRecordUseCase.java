/*
 * Handles only QUERY_DUTY_LISY by passing the base class's JSON package to queryDutyList; any
 * other RequestIndex sends nothing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

public class ClerkRecordUseCase extends UseCase{
    public ClerkRecordUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex type) {
        switch (type){
            case QUERY_DUTY_LISY:
                request.queryDutyList(getPackage());
                break;
        }
    }
}
