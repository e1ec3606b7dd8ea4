/*
 * Holds string key constants; each value equals its field name except NEED_WAKE_UP, IS_HRT_WALLET
 * and has_wallet.
 */
package com.braridex.yirongma.member.utils;

public class SharedPConstant {
 public static final String transNo = "transNo", token = "token", password = "password",
  merchantID = "merchantID", loginNumber = "loginNumber", NEED_WAKE_UP =
  "needWakeUp", IS_HRT_WALLET = "isHRTWallet" ,agentId = "agentId", UID = "UID", has_wallet = "hasWallet";
}
