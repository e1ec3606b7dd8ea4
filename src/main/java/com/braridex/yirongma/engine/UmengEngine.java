/*
 * Records an analytics event only as a debug log line carrying its event ID.
 */
package com.braridex.yirongma.engine;

import android.content.Context;

import com.braridex.yirongma.member.utils.LogUtils;

/**
 * 统计事件。统计服务不在这里，事件只记到日志
 */
public class UmengEngine {

    public static void onEvent(Context context, String eventId) {
        LogUtils.d("umeng", "event " + eventId);
    }
}
