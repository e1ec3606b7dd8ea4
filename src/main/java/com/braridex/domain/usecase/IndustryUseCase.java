/*
 * Requests the industry list with the body from getParams when execute receives GET_INDUSTRY_LIST;
 * any other index leaves the switch without sending anything.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

public class IndustryUseCase extends UseCase {

    public IndustryUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex index) {
        switch (index) {
            case GET_INDUSTRY_LIST:
                request.getIndustryList(getParams());
                break;
        }
    }
}
