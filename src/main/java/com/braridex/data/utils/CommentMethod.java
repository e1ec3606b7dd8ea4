/*
 * Static helpers that read app and device identity and build the POS-info update request.
 * getVersionName asks PackageManager for this app's own package info. getDeviceID prefers the
 * telephony device ID and falls back to the ANDROID_ID setting. packageUpdatePosInfo reads
 * merchant, terminal and counter values from SharedUtil into a JSONObject and pads each counter to
 * six digits.
 */
package com.braridex.data.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.json.JSONObject;

public class CommentMethod {
	/**
	 * 获取应用的版本名
	 */
	public static String getVersionName(Context context){
		PackageManager packageManager = context.getPackageManager();
		// getPackageName()是你当前类的包名，0代表是获取版本信息
		PackageInfo packInfo = null;
		try {
			// Flag 0 asks for no extra sections; versionName is filled in anyway.
			packInfo = packageManager.getPackageInfo(context.getPackageName(),0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return packInfo.versionName;
	}
	/**
	 * 获取设备唯一标识符
	 */
	public static String getDeviceID(Context context){
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = tm.getDeviceId();

		// Null and the empty string both trigger the fallback, so any unusable telephony value is
		// replaced by the settings value.
		if(deviceId==null||"".equals(deviceId)){
			deviceId = Settings.System.getString(context.getContentResolver(),
					Settings.System.ANDROID_ID);
		}
		return deviceId;
	}
	/**
	 * 组装更新POS信息的请求参数
	 */
	public static JSONObject packageUpdatePosInfo(Context context) {
		JSONObject jsonRequest = null;
		try {
			jsonRequest = new JSONObject();
			// putOpt skips a null value, so a missing mid or tid leaves the key out instead of
			// writing null.
			jsonRequest.putOpt(Constants.MID, SharedUtil.getInstance(context).getString(Constants.MID));
			jsonRequest.putOpt(Constants.TID, SharedUtil.getInstance(context)
					.getString(Constants.TID));
			// parseInt followed by %06d pads to at least six digits, so a stored "42" becomes
			// "000042" and "1234567" stays seven digits. The JSON key here is the BATCH_NO value
			// "batachNo".
			jsonRequest.putOpt(Constants.BATCH_NO, String.format("%06d", Integer.parseInt(SharedUtil.getInstance(context)
					.getString(Constants.BATCH_NO))));
			//数据库得到的string需要添加 %06d进行格式化
			jsonRequest.putOpt("transFlowNo", String.format("%06d", Integer.parseInt(SharedUtil.getInstance(context)
					.getString(Constants.TRANS_FLOW_NO))));
			jsonRequest.putOpt("invNum", String.format("%06d", Integer.parseInt(SharedUtil.getInstance(context)
					.getString(Constants.INV_NUM))));
		} catch (Exception e) {
			// A failure such as NumberFormatException on a non-numeric counter stops the filling
			// early. The object is still returned with the fields already put.
			e.printStackTrace();
		}
		return jsonRequest;
	}
}
