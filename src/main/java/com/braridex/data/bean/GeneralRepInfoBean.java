/*
 * Holds five String fields on top of BaseBean, each read and written by a plain getter and setter
 * with no checks, so any field not set stays null.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

public class GeneralRepInfoBean extends BaseBean {

    private String jhMid;
    /**
     * Kept as a String rather than a number, so nothing here parses or range-checks it, and an
     * unset count is null rather than 0.
     */
    private String tidCount;
    private String isMerBindJhMid;
    private String isJhMidBindTid;
    private String msg;

    public String getJhMid() {
        return jhMid;
    }

    public void setJhMid(String jhMid) {
        this.jhMid = jhMid;
    }

    public String getTidCount() {
        return tidCount;
    }

    public void setTidCount(String tidCount) {
        this.tidCount = tidCount;
    }

    public String getIsMerBindJhMid() {
        return isMerBindJhMid;
    }

    public void setIsMerBindJhMid(String isMerBindJhMid) {
        this.isMerBindJhMid = isMerBindJhMid;
    }

    public String getIsJhMidBindTid() {
        return isJhMidBindTid;
    }

    public void setIsJhMidBindTid(String isJhMidBindTid) {
        this.isJhMidBindTid = isJhMidBindTid;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
