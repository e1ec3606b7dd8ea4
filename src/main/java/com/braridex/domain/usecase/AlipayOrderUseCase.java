/*
 * Context-bound use case whose execute accepts any RequestIndex and sends no request.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

public class AlipayOrderUseCase extends UseCase {
    public AlipayOrderUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex type) {
    }
}
