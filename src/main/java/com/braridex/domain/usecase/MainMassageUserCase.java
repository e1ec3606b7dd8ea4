/*
 * Fetches home-page messages: on MAINMASSAGE, execute passes the JSON package from getPackage to
 * mainMessage, which forwards it to getMainMessage on the inherited request object outside any try
 * block.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import org.json.JSONObject;

/**
 * 说明：首页消息获取
 */

public class MainMassageUserCase extends UseCase {
    public MainMassageUserCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex index) {
        switch (index) {
            case MAINMASSAGE:
                mainMessage(getPackage());
                break;
        }
    }

    private void mainMessage(JSONObject jsonObject) {
        request.getMainMessage(jsonObject);
    }
}
