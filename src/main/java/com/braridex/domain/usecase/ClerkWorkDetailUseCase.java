/*
 * Handles only QUERY_SET_UP_SUM by sending querySetUpSum with the JSON package, which is the same
 * call ClerkWorkUseCase makes for that index.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

public class ClerkWorkDetailUseCase extends UseCase{
    public ClerkWorkDetailUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex type) {
        switch (type){
            case QUERY_SET_UP_SUM:
                request.querySetUpSum(getPackage());
                break;
        }
    }
}
