/*
 * Single-method callback that receives one string.
 */
package com.braridex.yirongma.payment.utils;

public interface CallBackFunction {
    
	public void onCallBack(String data);
}
