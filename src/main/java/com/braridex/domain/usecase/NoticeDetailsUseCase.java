/*
 * Fetches one notice's details: execute ignores the index and always sends the JSONObject from
 * getPackage() to request.getNoticeDetails.
 */
package com.braridex.domain.usecase;

import android.content.Context;

import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.base.UseCase;

/**
 * @文件描述：消息详情
 */

public class NoticeDetailsUseCase extends UseCase {
    public NoticeDetailsUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex mRequestIndex) {
        request.getNoticeDetails(getPackage());
    }


}
