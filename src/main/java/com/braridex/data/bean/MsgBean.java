/*
 * Holds one public redMsg string, read and written directly, not through BaseBean.
 */
package com.braridex.data.bean;

public class MsgBean {

    public String redMsg;
}
