/*
 * Holds merchant reset data: ID, name, mid, permission value, parent ID, and verification status
 * and result, each behind a plain setter and getter that stores values as given without checks.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

public class ReSetBean extends BaseBean {


    /**
     * permmisionValue : SMJO
     * parentID : null
     * verifyStatus : 2
     * verifyResult : null
     */

    private String merchantID;
    private String merchantName;
    private String permmisionValue;
    /**
     * Typed Object, so callers must check the runtime type with instanceof before casting; the
     * sample shows it as null.
     */
    private Object parentID;
    private String mid;
    /**
     * Held as text, with sample value "2", so compare with "2".equals(getVerifyStatus()) rather
     * than ==, and expect null until it is set.
     */
    private String verifyStatus;
    /**
     * Null in the sample, so readers need a null check.
     */
    private String verifyResult;

    public void setMerchantID(String merchantID) {
        this.merchantID = merchantID;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setPermmisionValue(String permmisionValue) {
        this.permmisionValue = permmisionValue;
    }

    public void setParentID(Object parentID) {
        this.parentID = parentID;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public void setVerifyResult(String verifyResult) {
        this.verifyResult = verifyResult;
    }

    public String getMerchantID() {
        return merchantID;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getPermmisionValue() {
        return permmisionValue;
    }

    public Object getParentID() {
        return parentID;
    }

    public String getMid() {
        return mid;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public String getVerifyResult() {
        return verifyResult;
    }
}
