/*
 * Carries the same envelope as MerchantMangementBean: a message, a unit count kept as text, two
 * status flags and a list of ObjEntity entries. Here the entries hold a smaller set of fields,
 * plus authType, parentMID and settleRange. All members are private fields with plain accessors
 * that store and return values unchanged, with no checks or copies. Unset fields read as null, 0
 * or false, by Java defaults.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

import java.util.List;

public class MidAddMachineBean extends BaseBean{

    /**
     * msg and numberUnits are stored as given. A null stays null, and numberUnits is not checked
     * against the size of obj.
     */
    private String msg;
    private String numberUnits;
    /**
     * Both flags start as false and are set independently. Their getters use the is prefix, unlike
     * the get-prefixed getters of the same names in MerchantMangementBean.
     */
    private boolean sessionExpire;
    private boolean success;

    /**
     * obj is null until setObj runs, so readers must handle both null and an empty list.
     */
    private List<ObjEntity> obj;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNumberUnits() {
        return numberUnits;
    }

    public void setNumberUnits(String numberUnits) {
        this.numberUnits = numberUnits;
    }

    public boolean isSessionExpire() {
        return sessionExpire;
    }

    public void setSessionExpire(boolean sessionExpire) {
        this.sessionExpire = sessionExpire;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<ObjEntity> getObj() {
        return obj;
    }

    /**
     * Keeps the caller's list reference without copying it, so changes to that list show through
     * getObj.
     */
    public void setObj(List<ObjEntity> obj) {
        this.obj = obj;
    }

    /**
     * This ObjEntity is a separate type from MerchantMangementBean.ObjEntity. It has no upload,
     * *Name, tid, date-of-approval or lettered fee-rate fields, so entries cannot be passed
     * between the two. Data moving between them must be copied field by field.
     */
    public static class ObjEntity {
        private String accType;
        private String accountStatus;
        private String approveStatus;
        private int approveUid;
        private String areaCode;
        private String areaType;
        /**
         * authType is an int with no range check. It reads 0 when it was never set.
         */
        private int authType;
        private String baddr;
        private String bankAccName;
        private String bankAccNo;
        private String bankBranch;
        private String bankFeeRate;
        private String bankType;
        private int bmid;
        private String bno;
        private int busid;
        private String businessScope;
        private String checkConfirmDate;
        private String contactAddress;
        private String contactPerson;
        private String dealAmt;
        private String feeAmt;
        private String feeRateV;
        /**
         * isForeign and isM35 hold raw ints, so any value passes through, not only 0 or 1.
         */
        private int isForeign;
        private int isM35;
        private String joinConfirmDate;
        private String legalNum;
        private String legalPerson;
        private String legalType;
        private String maintainType;
        private int maintainUid;
        private int maintainUserId;
        private String mccid;
        private int merchantType;
        private String mid;
        /**
         * parentMID and mid are independent Strings. Nothing here checks that they differ, or that
         * parentMID refers to another entry in obj.
         */
        private String parentMID;
        private String payBankId;
        private String raddr;
        private int realtimeQueryTimes;
        private String rname;
        /**
         * settleCycle is an int stored without bounds. settleRange, declared below, is free text
         * with no link to settleCycle.
         */
        private int settleCycle;
        private String settleMerger;
        private String settleMethod;
        private String settleRange;
        private String settleStatus;
        private String unno;
        public String getAccType() {
            return accType;
        }

        public void setAccType(String accType) {
            this.accType = accType;
        }

        public String getAccountStatus() {
            return accountStatus;
        }

        public void setAccountStatus(String accountStatus) {
            this.accountStatus = accountStatus;
        }

        public String getApproveStatus() {
            return approveStatus;
        }

        public void setApproveStatus(String approveStatus) {
            this.approveStatus = approveStatus;
        }

        public int getApproveUid() {
            return approveUid;
        }

        public void setApproveUid(int approveUid) {
            this.approveUid = approveUid;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getAreaType() {
            return areaType;
        }

        public void setAreaType(String areaType) {
            this.areaType = areaType;
        }

        public int getAuthType() {
            return authType;
        }

        public void setAuthType(int authType) {
            this.authType = authType;
        }

        public String getBaddr() {
            return baddr;
        }

        public void setBaddr(String baddr) {
            this.baddr = baddr;
        }

        public String getBankAccName() {
            return bankAccName;
        }

        public void setBankAccName(String bankAccName) {
            this.bankAccName = bankAccName;
        }

        public String getBankAccNo() {
            return bankAccNo;
        }

        public void setBankAccNo(String bankAccNo) {
            this.bankAccNo = bankAccNo;
        }

        public String getBankBranch() {
            return bankBranch;
        }

        public void setBankBranch(String bankBranch) {
            this.bankBranch = bankBranch;
        }

        public String getBankFeeRate() {
            return bankFeeRate;
        }

        public void setBankFeeRate(String bankFeeRate) {
            this.bankFeeRate = bankFeeRate;
        }

        public String getBankType() {
            return bankType;
        }

        public void setBankType(String bankType) {
            this.bankType = bankType;
        }

        public int getBmid() {
            return bmid;
        }

        public void setBmid(int bmid) {
            this.bmid = bmid;
        }

        public String getBno() {
            return bno;
        }

        public void setBno(String bno) {
            this.bno = bno;
        }

        public int getBusid() {
            return busid;
        }

        public void setBusid(int busid) {
            this.busid = busid;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public void setBusinessScope(String businessScope) {
            this.businessScope = businessScope;
        }

        public String getCheckConfirmDate() {
            return checkConfirmDate;
        }

        public void setCheckConfirmDate(String checkConfirmDate) {
            this.checkConfirmDate = checkConfirmDate;
        }

        public String getContactAddress() {
            return contactAddress;
        }

        public void setContactAddress(String contactAddress) {
            this.contactAddress = contactAddress;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public void setContactPerson(String contactPerson) {
            this.contactPerson = contactPerson;
        }

        public String getDealAmt() {
            return dealAmt;
        }

        public void setDealAmt(String dealAmt) {
            this.dealAmt = dealAmt;
        }

        public String getFeeAmt() {
            return feeAmt;
        }

        public void setFeeAmt(String feeAmt) {
            this.feeAmt = feeAmt;
        }

        public String getFeeRateV() {
            return feeRateV;
        }

        public void setFeeRateV(String feeRateV) {
            this.feeRateV = feeRateV;
        }

        public int getIsForeign() {
            return isForeign;
        }

        public void setIsForeign(int isForeign) {
            this.isForeign = isForeign;
        }

        public int getIsM35() {
            return isM35;
        }

        public void setIsM35(int isM35) {
            this.isM35 = isM35;
        }

        public String getJoinConfirmDate() {
            return joinConfirmDate;
        }

        public void setJoinConfirmDate(String joinConfirmDate) {
            this.joinConfirmDate = joinConfirmDate;
        }

        public String getLegalNum() {
            return legalNum;
        }

        public void setLegalNum(String legalNum) {
            this.legalNum = legalNum;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        public String getLegalType() {
            return legalType;
        }

        public void setLegalType(String legalType) {
            this.legalType = legalType;
        }

        public String getMaintainType() {
            return maintainType;
        }

        public void setMaintainType(String maintainType) {
            this.maintainType = maintainType;
        }

        public int getMaintainUid() {
            return maintainUid;
        }

        public void setMaintainUid(int maintainUid) {
            this.maintainUid = maintainUid;
        }

        public int getMaintainUserId() {
            return maintainUserId;
        }

        public void setMaintainUserId(int maintainUserId) {
            this.maintainUserId = maintainUserId;
        }

        public String getMccid() {
            return mccid;
        }

        public void setMccid(String mccid) {
            this.mccid = mccid;
        }

        public int getMerchantType() {
            return merchantType;
        }

        public void setMerchantType(int merchantType) {
            this.merchantType = merchantType;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        /**
         * Returns the stored parentMID as is, and null when it was never set.
         */
        public String getParentMID() {
            return parentMID;
        }

        public void setParentMID(String parentMID) {
            this.parentMID = parentMID;
        }

        public String getPayBankId() {
            return payBankId;
        }

        public void setPayBankId(String payBankId) {
            this.payBankId = payBankId;
        }

        public String getRaddr() {
            return raddr;
        }

        public void setRaddr(String raddr) {
            this.raddr = raddr;
        }

        public int getRealtimeQueryTimes() {
            return realtimeQueryTimes;
        }

        public void setRealtimeQueryTimes(int realtimeQueryTimes) {
            this.realtimeQueryTimes = realtimeQueryTimes;
        }

        public String getRname() {
            return rname;
        }

        public void setRname(String rname) {
            this.rname = rname;
        }

        /**
         * Returns the raw int last given to setSettleCycle, or 0 if none was given.
         */
        public int getSettleCycle() {
            return settleCycle;
        }

        public void setSettleCycle(int settleCycle) {
            this.settleCycle = settleCycle;
        }

        public String getSettleMerger() {
            return settleMerger;
        }

        public void setSettleMerger(String settleMerger) {
            this.settleMerger = settleMerger;
        }

        public String getSettleMethod() {
            return settleMethod;
        }

        public void setSettleMethod(String settleMethod) {
            this.settleMethod = settleMethod;
        }

        public String getSettleRange() {
            return settleRange;
        }

        public void setSettleRange(String settleRange) {
            this.settleRange = settleRange;
        }

        public String getSettleStatus() {
            return settleStatus;
        }

        public void setSettleStatus(String settleStatus) {
            this.settleStatus = settleStatus;
        }

        public String getUnno() {
            return unno;
        }

        public void setUnno(String unno) {
            this.unno = unno;
        }


    }
}
