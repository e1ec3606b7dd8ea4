/*
 * Callback fired after a member selection, carrying two flags that the caller supplies.
 */
package com.braridex.yirongma.member.interfaces;

/**
 * 选择会员后的回调
 */
public interface MemberSelectedCallback {

    void callback(boolean originStatus, boolean isFromGroupInfo);
}
