/*
 * Adds a card for card-free payment. For NOCARDPAY_ADD_CARD, it posts the RequestBody from
 * getParams() to request.noCardPayAddCard, and other indexes do nothing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import java.io.IOException;

public class NoCardPayAddCardUseCase extends UseCase{
    public NoCardPayAddCardUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex mRequestIndex) {
        switch (mRequestIndex) {
            case NOCARDPAY_ADD_CARD:
                // IOException is printed and swallowed, so a failed send is not reported to
                // whoever called execute.
                try {
                    request.noCardPayAddCard(getParams());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

        }
    }
}
