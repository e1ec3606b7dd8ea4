/*
 * Sends user feedback: on FEEDBACK, execute calls getFeedBack, which reads the field map and path
 * map from the base class and submits both, printing any IOException instead of rethrowing it.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import java.io.IOException;

public class FeedBackCase extends UseCase {

    public FeedBackCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex index) {
        switch (index) {
            case FEEDBACK:
                getFeedBack();
                break;
        }
    }

    private void getFeedBack() {
        try {
            request.getFeedBack(getPartMMap(), getPartMMPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
