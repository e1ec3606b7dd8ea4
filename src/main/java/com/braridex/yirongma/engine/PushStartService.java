/*
 * A started service that calls the push SDK's registration ID lookup once and then stops itself.
 */
package com.braridex.yirongma.engine;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.api.JPushInterface;

/**
 * 登录后启动推送：取得本机的推送注册号后结束
 */
public class PushStartService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        JPushInterface.getRegistrationID(getApplicationContext());
        stopSelf(startId);
        // START_NOT_STICKY: the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
