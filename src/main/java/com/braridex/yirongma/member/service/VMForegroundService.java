/*
 * Service that does no work of its own and cannot be bound. Returning START_STICKY asks the system
 * to recreate it after it has been killed.
 */
package com.braridex.yirongma.member.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 守护服务：启动页启动，被系统回收后重新启动
 */
public class VMForegroundService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
