/*
 * Holds the login reply, with one string field per reply key: status, message, merchant identity,
 * agent details and several is-prefixed flags. Only merchantID, merchantName, permmisionValue and
 * parentID have setters, so callers can overwrite those four after parsing. Every other field is
 * read-only once filled.
 */
package com.braridex.yirongma.member.model;

/**
 * 登录接口的返回，按字段名解析
 */
public class LoginResult {

    private String status;
    private String message;
    private String merchantID;
    private String merchantName;
    /**
     * Because the reply is matched by field name, this field is filled only from a key spelled
     * exactly permmisionValue.
     */
    private String permmisionValue;
    private String parentID;
    private String jhmid;
    private String verifyStatus;
    private String verifyResult;
    private String agentId;
    /**
     * This and the other is-prefixed flags are strings, not booleans, so callers must compare them
     * as text.
     */
    private String isLiMaFuMerchant;
    private String isJhMidBindTid;
    private String isHeadOffice;
    private String isPartnerMer;
    private String topAgentId;
    private String topAgentName;
    private String isHuiShangHu;
    /**
     * The field name is upper case, so matching by name fills it only from a key spelled exactly
     * UUID.
     */
    private String UUID;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getMerchantID() {
        return merchantID;
    }

    public void setMerchantID(String merchantID) {
        this.merchantID = merchantID;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getPermmisionValue() {
        return permmisionValue;
    }

    public void setPermmisionValue(String permmisionValue) {
        this.permmisionValue = permmisionValue;
    }

    public String getParentID() {
        return parentID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public String getJhmid() {
        return jhmid;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public String getVerifyResult() {
        return verifyResult;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getIsLiMaFuMerchant() {
        return isLiMaFuMerchant;
    }

    public String getIsJhMidBindTid() {
        return isJhMidBindTid;
    }

    public String getIsHeadOffice() {
        return isHeadOffice;
    }

    public String getIsPartnerMer() {
        return isPartnerMer;
    }

    public String getTopAgentId() {
        return topAgentId;
    }

    public String getTopAgentName() {
        return topAgentName;
    }

    public String getIsHuiShangHu() {
        return isHuiShangHu;
    }

    public String getUUID() {
        return UUID;
    }
}
