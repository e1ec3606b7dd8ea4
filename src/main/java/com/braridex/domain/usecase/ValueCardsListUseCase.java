/*
 * Loads the member card list. For VALUECARDLIST, execute passes getPackage() to getValueCard,
 * which forwards it to request.getValueCard; every other index does nothing.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import org.json.JSONObject;

public class ValueCardsListUseCase extends UseCase {

    public ValueCardsListUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex index) {
        // A null index throws NullPointerException at this switch.
        switch (index){
            case VALUECARDLIST:
                getValueCard(getPackage());
                break;
        }
    }
    /**会员卡列表
     */
    private void getValueCard(JSONObject json) {
        request.getValueCard(json);
    }
}
