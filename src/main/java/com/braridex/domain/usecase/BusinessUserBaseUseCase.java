/*
 * Context-bound use case; execute ignores its RequestIndex and sends no request at all.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

public class BusinessUserBaseUseCase extends UseCase {
    public BusinessUserBaseUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex type) {
    }
}
