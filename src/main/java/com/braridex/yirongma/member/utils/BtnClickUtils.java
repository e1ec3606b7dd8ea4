/*
 * Throttles clicks app-wide with one shared static timestamp, so a click on any button inside the
 * window counts as a repeat.
 */
package com.braridex.yirongma.member.utils;

public class BtnClickUtils {

	private static long mLastClickTime = 0;

	private BtnClickUtils() {

	}

	/**
	 * 
	 * @param fasttime
	 *            如：10000，10000毫秒(即10秒)之内不能重复点击
	 * @return 是否为间隔内的重复点击
	 */
	public static boolean isFastDoubleClick(int fasttime) {

		boolean result = false;
		long time = System.currentTimeMillis();
		long timeD = time - mLastClickTime;
		if (0 < timeD && timeD < fasttime) {

			result = true;
		} else {

			mLastClickTime = time;
		}
		return result;
	}

}
