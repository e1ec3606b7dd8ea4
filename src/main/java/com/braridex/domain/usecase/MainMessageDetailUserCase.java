/*
 * Handles the message-detail read: on READMESSAGE, execute takes the JSON package from getPackage,
 * and readMessage forwards it to getReadMessage on the inherited request object. Other indexes
 * send nothing, and no try block surrounds the call.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import org.json.JSONObject;

/**
 * 说明：消息详情
 */

public class MainMessageDetailUserCase extends UseCase {
    public MainMessageDetailUserCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex index) {
        switch (index) {
            case READMESSAGE:
                readMessage(getPackage());
                break;
        }
    }

    private void readMessage(JSONObject jsonObject) {
        request.getReadMessage(jsonObject);
    }

}
