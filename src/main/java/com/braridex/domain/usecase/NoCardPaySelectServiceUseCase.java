/*
 * Selects a service for card-free payment. When the index is SELECT_SERVICE, the RequestBody from
 * getParams() goes to request.noCardPaySelectSerVice, and other indexes are ignored. A null index
 * throws NullPointerException at the switch.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

public class NoCardPaySelectServiceUseCase extends UseCase{
    public NoCardPaySelectServiceUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex mRequestIndex) {
        switch (mRequestIndex) {
            case SELECT_SERVICE:
                request.noCardPaySelectSerVice(getParams());
                break;

        }
    }
}
