/*
 * Started service that, once per start, picks which of three launcher activity components is
 * enabled from the current calendar date, records a festival flag in preferences and then stops
 * itself. onCreate builds the three component names and the package manager. changeIcon then reads
 * the date, writes isFestival as 1 or 0 and calls changeLauncher, which disables two components
 * and enables the third.
 */
package com.braridex.yirongma.member.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.yirongma.member.activity.DefaultActivity;
import com.braridex.yirongma.member.activity.LanternFestivalActivity;
import com.braridex.yirongma.member.activity.SpringFestivalActivity;

import java.util.Calendar;

/**
 * 切换显示的图片在此service中
 *
 */
public class UpdatePicService extends Service {

    /**
     * Set to the service itself in onCreate and used both to build component names and for
     * preference writes.
     */
    private Context mContext;

    private ComponentName mDefault;
    private ComponentName mSpringFestival;
    private ComponentName mLanternFestival;
    /**
     * Application-level package manager used for every enable and disable call.
     */
    private PackageManager mManager;


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service runs only when started.
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        mContext = this;
        // Component names and the manager must exist before changeIcon, since every changeLauncher
        // call reads them.
        initComponentName();
        changeIcon();//根据日期判断是否在节日时间段中，然后修改图标
    }

    /**
     * 按日期改变显示的图片
     */
    private void changeIcon() {
        //不是春节的时候显示的是default  节日的时候不需要显示default
        Calendar calender = Calendar.getInstance();
        calender.setTimeInMillis(System.currentTimeMillis());
        int year = calender.get(Calendar.YEAR);
        // Calendar months are zero-based, so the first month reads 0 and becomes 1 here, matching
        // the month numbers used in the checks below.
        int month = calender.get(Calendar.MONTH) + 1;
        int day = calender.get(Calendar.DAY_OF_MONTH);

        Log.i("xjz111", "changeIcon中判断事件");
        // Any other year takes the else branch and restores the default launcher.
        if (year == 2017) {
            Log.i("xjz111", "changeIcon中2017");
            if ((month == 1 && day >= 23) || (month == 2 && day <= 16)) {
                SharedPreferencesUtil.setPicStatus(mContext, "isFestival", "1");
                // The two inner branches together cover exactly the outer window, so whenever
                // isFestival is set to 1, one festival component is chosen.
                if ((month == 1 && day >= 23) || (month == 2 && day <= 9)) {//23-31, 1-9
                    changeLauncher(mSpringFestival, mDefault, mLanternFestival);
                } else if (month == 2 && day >= 10 && day <= 16) {
                    changeLauncher(mLanternFestival, mSpringFestival, mDefault);
                }
            } else {
                // Outside the window the default launcher is shown and both festival components
                // are disabled.
                SharedPreferencesUtil.setPicStatus(mContext, "isFestival", "0");
                changeLauncher(mDefault, mSpringFestival, mLanternFestival);
            }
        } else {
            Log.i("xjz111", "changeIcon中非节日");
            SharedPreferencesUtil.setPicStatus(mContext, "isFestival", "0");
            changeLauncher(mDefault, mSpringFestival, mLanternFestival);
        }
        // Stopping right away means the next startService creates a fresh instance, so onCreate
        // and the date check run again.
        stopSelf();
    }

    private void initComponentName() {
        Log.i("xjz111", "在service中初始化春节期间类");
        mDefault = new ComponentName(mContext, DefaultActivity.class);
        mSpringFestival = new ComponentName(mContext, SpringFestivalActivity.class);
        mLanternFestival = new ComponentName(mContext, LanternFestivalActivity.class);
        mManager = mContext.getApplicationContext().getPackageManager();

    }

    /**
     * 显示
     *
     * @param component
     */
    private void enableComponent(ComponentName component) {
        // getComponentEnabledSetting returns the default state for a component never changed at
        // runtime, so that case still gets an explicit write; a component that is already enabled
        // is left untouched.
        if (mManager.getComponentEnabledSetting(component) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            // DONT_KILL_APP asks the package manager not to kill the running app for this change.
            mManager.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
    }

    /**
     * 不显示
     *
     * @param component
     */
    private void disableComponent(ComponentName component) {
        Log.i("xjz111", "disableComponent" + component);
        // Skipping the write when the component is already disabled avoids a needless package
        // manager update.
        if (mManager.getComponentEnabledSetting(component) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            mManager.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }
    }

    /**
    * shownLauncher为显示的图标，hiddenLauncher， otherHiddenLauncher为不显示的图标
    */
    private void changeLauncher(
            ComponentName shownLauncher, ComponentName hiddenLauncher, ComponentName otherHiddenLauncher) {
        Log.i("xjz111", "changeLauncher走到了");
            // Both hidden components are disabled before the shown one is enabled; after the call,
            // the shown component is the only one of the three that is enabled.
            disableComponent(hiddenLauncher);
            disableComponent(otherHiddenLauncher);
            enableComponent(shownLauncher);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
