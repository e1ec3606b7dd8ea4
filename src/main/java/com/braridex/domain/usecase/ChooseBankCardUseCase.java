/*
 * Handles only CHOOSE_BANK_CARD by sending the JSON package through the generic netVisit call with
 * a URL constant; other indices send nothing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;
import com.braridex.net.utils.URL;

public class ChooseBankCardUseCase extends UseCase {

    public ChooseBankCardUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex type) {
        switch (type){
            case CHOOSE_BANK_CARD:
                request.netVisit(getPackage(), URL.CHOOSE_BANK_CARD);
                break;
        }
    }
}
