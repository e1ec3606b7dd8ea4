/*
 * An empty subclass of raw BaseBean; all behaviour is inherited unchanged.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

public class AlipayOrderBean extends BaseBean {
}
