/*
 * Ignores the RequestIndex entirely: every execute call sends cashBoxWithDraw with the current
 * getParams body.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

public class AssetUseCase extends UseCase {
    public AssetUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex type) {
        request.cashBoxWithDraw(getParams());
    }
}
