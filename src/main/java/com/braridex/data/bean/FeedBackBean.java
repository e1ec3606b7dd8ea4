/*
 * Declares no members, so it holds only what the raw BaseBean supplies.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

public class FeedBackBean extends BaseBean{
}
