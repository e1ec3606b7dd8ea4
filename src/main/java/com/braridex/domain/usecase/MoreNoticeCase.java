/*
 * Runs the query for the "more" screen notices. For the MORENOTICE index, execute hands the
 * JSONObject from getPackage() to request.queryMoreNotice, and every other index is ignored
 * without error.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

import org.json.JSONObject;

/**
 * @文件描述： 更多界面查询
 *
 */

public class MoreNoticeCase extends UseCase{
    public MoreNoticeCase(Context context) {
        super(context);
    }
    @Override
    public void execute(RequestIndex mRequestIndex) {
        switch (mRequestIndex){
            case MORENOTICE:
                getNorice(getPackage());
                break;
        }
    }
    /*
      查询更多界面任务
      */
    private void getNorice(JSONObject jsonObject) {
        request.queryMoreNotice(jsonObject);
    }
}
