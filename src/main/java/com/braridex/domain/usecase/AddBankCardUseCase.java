/*
 * Maps a RequestIndex to one bank-card call on the inherited request object, reading the JSON
 * package from the base UseCase when execute runs.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;
import com.braridex.net.utils.URL;

public class AddBankCardUseCase extends UseCase {

    public AddBankCardUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex type) {
        switch (type){
            case ADD_BANK_CARD:
                // Goes through the generic netVisit call with a URL constant rather than a
                // dedicated request method.
                request.netVisit(getPackage(), URL.ADD_BANK_CARD);
                break;
            case GETBANK:
                request.bankCardRequest(getPackage());
                break;
            // Any other index sends nothing.
            default:
                break;

        }
    }
}
