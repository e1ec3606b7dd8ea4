/*
 * Reads the logged-in merchant's saved agent and merchant numbers from the shared preferences
 * store, plus the app version held on the application class.
 */
package com.braridex.yirongma.common.util;

import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.yirongma.HRTApplication;

/**
 * 登录商户的信息
 */
public class GetApplicationInfoUtil {

    // 登录时保存的代理商编号
    public static String getAgentId() {
        return SharedPreferencesUtil.getInstance(HRTApplication.getInstance()).getKey("agentId");
    }

    // 登录商户的商户编号
    public static String getMerchantId() {
        // Same key the login screen writes the merchant ID under.
        return SharedPreferencesUtil.getInstance(HRTApplication.getInstance()).getKey("merchantID");
    }

    // 本应用的版本号
    public static String getVersionNumber() {
        return HRTApplication.versionName;
    }
}
