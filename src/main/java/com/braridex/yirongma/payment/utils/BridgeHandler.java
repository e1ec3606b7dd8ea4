/*
 * Receives a string payload together with a CallBackFunction for the implementation to use.
 */
package com.braridex.yirongma.payment.utils;

public interface BridgeHandler {
    
	void handler(String data, CallBackFunction function);

}
