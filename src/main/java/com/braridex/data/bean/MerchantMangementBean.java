/*
 * Holds a response envelope made of a message, a unit count kept as text, two status flags and a
 * list of ObjEntity entries. Each entry is a flat record of several dozen String and int fields,
 * plus one list of strings. Every member is a private field with a plain setter and getter. Values
 * go in and come out unchanged, with no checks, parsing, copying or derived values. Callers fill
 * the outer bean and its entries through the setters and read them back through the getters, in
 * any order. A field that was never set reads as null, 0 or false, by Java defaults.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

import java.util.List;

/**
 * The class does nothing except store values. It declares no equals, hashCode or toString, so
 * those come from BaseBean or Object.
 */
public class MerchantMangementBean extends BaseBean {

    private String msg;
    /**
     * numberUnits is a String, so any numeric content stays as text. Nothing here parses it, and
     * nothing ties it to the size of obj.
     */
    private String numberUnits;
    /**
     * sessionExpire and success are separate primitives that both start as false. Nothing here
     * stops both from being true, and nothing sets success from the content of msg.
     */
    private boolean sessionExpire;
    private boolean success;

    /**
     * obj stays null until setObj is called. Callers reading getObj must handle both null and an
     * empty list, because they are different states.
     */
    private List<ObjEntity> obj;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNumberUnits(String numberUnits) {
        this.numberUnits = numberUnits;
    }

    public void setSessionExpire(boolean sessionExpire) {
        this.sessionExpire = sessionExpire;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * The caller's list reference is stored as is, not copied. Later changes made to that list
     * from either side show up through getObj.
     */
    public void setObj(List<ObjEntity> obj) {
        this.obj = obj;
    }

    public String getMsg() {
        return msg;
    }

    public String getNumberUnits() {
        return numberUnits;
    }

    /**
     * The boolean getters here use the get prefix. MidAddMachineBean uses isSessionExpire and
     * isSuccess for the same field names, so code that handles both beans must call the name that
     * matches each class.
     */
    public boolean getSessionExpire() {
        return sessionExpire;
    }

    public boolean getSuccess() {
        return success;
    }

    public List<ObjEntity> getObj() {
        return obj;
    }

    /**
     * ObjEntity is a static nested class, so it holds no reference to an outer bean and can be
     * built on its own with the implicit no-argument constructor. Every field starts as null or 0
     * until its setter runs.
     */
    public static class ObjEntity {
        private String accType;
        private String accountStatus;
        /**
         * Dates such as approveDate, checkConfirmDate, joinConfirmDate and maintainDate are plain
         * Strings with no enforced format. Sorting them as strings orders them by character, not
         * by time, unless every value uses the same fixed-width layout.
         */
        private String approveDate;
        private String approveStatus;
        /**
         * approveUid and the other int ids default to 0. A value of 0 from the getter cannot be
         * told apart here from a value that was never set.
         */
        private int approveUid;
        private String areaCode;
        private String areaType;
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
        private String contactPhone;
        private String creditBankRate;
        /**
         * dealAmt and feeAmt are text, so any arithmetic needs parsing by the caller. For example,
         * "12.50" must become a number before it can be added. A null or non-numeric value makes a
         * parse such as new BigDecimal(...) throw.
         */
        private String dealAmt;
        private String feeAmt;
        private String feeRateV;
        /**
         * isForeign and isM35 are ints, not booleans. The getters return the raw stored value, so
         * any int passes through, not only 0 or 1.
         */
        private int isForeign;
        private int isM35;
        private String joinConfirmDate;
        private String legalNum;
        private String legalPerson;
        private String maintainDate;
        private String maintainType;
        private int maintainUid;
        private int maintainUserId;
        /**
         * The upload fields materialUpLoad1 to materialUpLoad4 are separate fields rather than an
         * array, as are materialUpLoad5 and materialUpLoad6 declared further down. Code that walks
         * all of them must name each getter in turn.
         */
        private String materialUpLoad1;
        private String materialUpLoad2;
        private String materialUpLoad3;
        private String materialUpLoad4;
        private String mccid;
        private int merchantType;
        private String mid;
        private String payBankId;
        private String raddr;
        private int realtimeQueryTimes;
        private String remarks;
        private String rname;
        private String sendCode;
        /**
         * settMethod and settleMethod are two distinct fields. Setting one leaves the other as it
         * was.
         */
        private String settMethod;
        /**
         * settleCycle is an int with no range check, so zero or negative values are stored as
         * given.
         */
        private int settleCycle;
        private String settleMerger;
        private String settleMethod;
        private String settleStatus;
        private String unno;
        private String materialUpLoad5;
        private String materialUpLoad6;
        /**
         * The *Name fields are stored apart from the fields they sit beside: merchantType,
         * areaCode, legalType, approveStatus and accType. Changing a code through its setter does
         * not update the matching name, so a caller that edits one must set both.
         */
        private String merchantTypeName;
        private String areaCodeName;
        private String legalTypeName;
        private String approveStatusName;
        private String accTypeName;

        private String legalType;
        private String registryUpLoad;
        private String photoUpLoad;
        private String bigdealUpLoad;
        private String settleMergerName;
        /**
         * tidCount and tidList are kept separately. setTidList does not touch tidCount, so the
         * count can differ from tidList.size(), for example a count of 3 alongside a list of 2.
         */
        private int tidCount;
        /**
         * The lettered fee rates, feeRateV and bankFeeRate are all free text. No relation between
         * them is kept, and none is computed from another.
         */
        private String feeRateJ;
        private String feeRateM;
        private String feeRateD;
        private String feeRateA;
        private String contractPeriod;
        private String printName;
        private String shortName;

        private String exchangTime;
        /**
         * tidList is null until set. It holds whatever list the caller passed in, with no copy and
         * no null or duplicate filtering.
         */
        private List<String> tidList;

        public String getBigdealUpLoad() {
            return bigdealUpLoad;
        }

        public void setBigdealUpLoad(String bigdealUpLoad) {
            this.bigdealUpLoad = bigdealUpLoad;
        }

        /**
         * exchangTime is declared with that spelling. Its accessors use the same spelling, so
         * callers must match it exactly.
         */
        public String getExchangTime() {
            return exchangTime;
        }

        public void setExchangTime(String exchangTime) {
            this.exchangTime = exchangTime;
        }

        public void setAccType(String accType) {
            this.accType = accType;
        }

        public void setAccountStatus(String accountStatus) {
            this.accountStatus = accountStatus;
        }

        public void setApproveDate(String approveDate) {
            this.approveDate = approveDate;
        }

        public void setApproveStatus(String approveStatus) {
            this.approveStatus = approveStatus;
        }

        public void setApproveUid(int approveUid) {
            this.approveUid = approveUid;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setAreaType(String areaType) {
            this.areaType = areaType;
        }

        public void setBaddr(String baddr) {
            this.baddr = baddr;
        }

        public void setBankAccName(String bankAccName) {
            this.bankAccName = bankAccName;
        }

        public void setBankAccNo(String bankAccNo) {
            this.bankAccNo = bankAccNo;
        }

        public void setBankBranch(String bankBranch) {
            this.bankBranch = bankBranch;
        }

        public void setBankFeeRate(String bankFeeRate) {
            this.bankFeeRate = bankFeeRate;
        }

        public void setBankType(String bankType) {
            this.bankType = bankType;
        }

        public void setBmid(int bmid) {
            this.bmid = bmid;
        }

        public void setBno(String bno) {
            this.bno = bno;
        }

        public void setBusid(int busid) {
            this.busid = busid;
        }

        public void setBusinessScope(String businessScope) {
            this.businessScope = businessScope;
        }

        public void setCheckConfirmDate(String checkConfirmDate) {
            this.checkConfirmDate = checkConfirmDate;
        }

        public void setContactAddress(String contactAddress) {
            this.contactAddress = contactAddress;
        }

        public void setContactPerson(String contactPerson) {
            this.contactPerson = contactPerson;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public void setCreditBankRate(String creditBankRate) {
            this.creditBankRate = creditBankRate;
        }

        public void setDealAmt(String dealAmt) {
            this.dealAmt = dealAmt;
        }

        public void setFeeAmt(String feeAmt) {
            this.feeAmt = feeAmt;
        }

        public void setFeeRateV(String feeRateV) {
            this.feeRateV = feeRateV;
        }

        public void setIsForeign(int isForeign) {
            this.isForeign = isForeign;
        }

        public void setIsM35(int isM35) {
            this.isM35 = isM35;
        }

        public void setJoinConfirmDate(String joinConfirmDate) {
            this.joinConfirmDate = joinConfirmDate;
        }

        public void setLegalNum(String legalNum) {
            this.legalNum = legalNum;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        public void setMaintainDate(String maintainDate) {
            this.maintainDate = maintainDate;
        }

        public void setMaintainType(String maintainType) {
            this.maintainType = maintainType;
        }

        public void setMaintainUid(int maintainUid) {
            this.maintainUid = maintainUid;
        }

        public void setMaintainUserId(int maintainUserId) {
            this.maintainUserId = maintainUserId;
        }

        public void setMaterialUpLoad1(String materialUpLoad1) {
            this.materialUpLoad1 = materialUpLoad1;
        }

        public void setMaterialUpLoad2(String materialUpLoad2) {
            this.materialUpLoad2 = materialUpLoad2;
        }

        public void setMaterialUpLoad3(String materialUpLoad3) {
            this.materialUpLoad3 = materialUpLoad3;
        }

        public void setMaterialUpLoad4(String materialUpLoad4) {
            this.materialUpLoad4 = materialUpLoad4;
        }

        public void setMccid(String mccid) {
            this.mccid = mccid;
        }

        public void setMerchantType(int merchantType) {
            this.merchantType = merchantType;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setPayBankId(String payBankId) {
            this.payBankId = payBankId;
        }

        public void setRaddr(String raddr) {
            this.raddr = raddr;
        }

        public void setRealtimeQueryTimes(int realtimeQueryTimes) {
            this.realtimeQueryTimes = realtimeQueryTimes;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setRname(String rname) {
            this.rname = rname;
        }

        public void setSendCode(String sendCode) {
            this.sendCode = sendCode;
        }

        public void setSettMethod(String settMethod) {
            this.settMethod = settMethod;
        }

        public void setSettleCycle(int settleCycle) {
            this.settleCycle = settleCycle;
        }

        public void setSettleMerger(String settleMerger) {
            this.settleMerger = settleMerger;
        }

        public void setSettleMethod(String settleMethod) {
            this.settleMethod = settleMethod;
        }

        public void setSettleStatus(String settleStatus) {
            this.settleStatus = settleStatus;
        }

        public void setUnno(String unno) {
            this.unno = unno;
        }

        public void setMaterialUpLoad5(String materialUpLoad5) {
            this.materialUpLoad5 = materialUpLoad5;
        }

        public void setMaterialUpLoad6(String materialUpLoad6) {
            this.materialUpLoad6 = materialUpLoad6;
        }

        public void setMerchantTypeName(String merchantTypeName) {
            this.merchantTypeName = merchantTypeName;
        }

        public void setAreaCodeName(String areaCodeName) {
            this.areaCodeName = areaCodeName;
        }

        public void setLegalTypeName(String legalTypeName) {
            this.legalTypeName = legalTypeName;
        }

        public void setApproveStatusName(String approveStatusName) {
            this.approveStatusName = approveStatusName;
        }

        public void setAccTypeName(String accTypeName) {
            this.accTypeName = accTypeName;
        }

        public void setLegalType(String legalType) {
            this.legalType = legalType;
        }

        public void setRegistryUpLoad(String registryUpLoad) {
            this.registryUpLoad = registryUpLoad;
        }

        public void setPhotoUpLoad(String photoUpLoad) {
            this.photoUpLoad = photoUpLoad;
        }

        public void setSettleMergerName(String settleMergerName) {
            this.settleMergerName = settleMergerName;
        }

        public void setTidCount(int tidCount) {
            this.tidCount = tidCount;
        }

        public void setFeeRateJ(String feeRateJ) {
            this.feeRateJ = feeRateJ;
        }

        public void setFeeRateM(String feeRateM) {
            this.feeRateM = feeRateM;
        }

        public void setFeeRateD(String feeRateD) {
            this.feeRateD = feeRateD;
        }

        public void setFeeRateA(String feeRateA) {
            this.feeRateA = feeRateA;
        }

        public void setContractPeriod(String contractPeriod) {
            this.contractPeriod = contractPeriod;
        }

        public void setPrintName(String printName) {
            this.printName = printName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        /**
         * Like setObj, setTidList keeps the caller's list itself, so later edits to that list
         * change what getTidList returns.
         */
        public void setTidList(List<String> tidList) {
            this.tidList = tidList;
        }

        public String getAccType() {
            return accType;
        }

        public String getAccountStatus() {
            return accountStatus;
        }

        public String getApproveDate() {
            return approveDate;
        }

        public String getApproveStatus() {
            return approveStatus;
        }

        public int getApproveUid() {
            return approveUid;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getAreaType() {
            return areaType;
        }

        public String getBaddr() {
            return baddr;
        }

        public String getBankAccName() {
            return bankAccName;
        }

        public String getBankAccNo() {
            return bankAccNo;
        }

        public String getBankBranch() {
            return bankBranch;
        }

        public String getBankFeeRate() {
            return bankFeeRate;
        }

        public String getBankType() {
            return bankType;
        }

        public int getBmid() {
            return bmid;
        }

        public String getBno() {
            return bno;
        }

        public int getBusid() {
            return busid;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public String getCheckConfirmDate() {
            return checkConfirmDate;
        }

        public String getContactAddress() {
            return contactAddress;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getCreditBankRate() {
            return creditBankRate;
        }

        public String getDealAmt() {
            return dealAmt;
        }

        public String getFeeAmt() {
            return feeAmt;
        }

        public String getFeeRateV() {
            return feeRateV;
        }

        public int getIsForeign() {
            return isForeign;
        }

        public int getIsM35() {
            return isM35;
        }

        public String getJoinConfirmDate() {
            return joinConfirmDate;
        }

        public String getLegalNum() {
            return legalNum;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public String getMaintainDate() {
            return maintainDate;
        }

        public String getMaintainType() {
            return maintainType;
        }

        public int getMaintainUid() {
            return maintainUid;
        }

        public int getMaintainUserId() {
            return maintainUserId;
        }

        public String getMaterialUpLoad1() {
            return materialUpLoad1;
        }

        public String getMaterialUpLoad2() {
            return materialUpLoad2;
        }

        public String getMaterialUpLoad3() {
            return materialUpLoad3;
        }

        public String getMaterialUpLoad4() {
            return materialUpLoad4;
        }

        public String getMccid() {
            return mccid;
        }

        /**
         * merchantType is returned as an int. The readable label lives separately in
         * merchantTypeName, which getMerchantTypeName returns.
         */
        public int getMerchantType() {
            return merchantType;
        }

        public String getMid() {
            return mid;
        }

        public String getPayBankId() {
            return payBankId;
        }

        public String getRaddr() {
            return raddr;
        }

        public int getRealtimeQueryTimes() {
            return realtimeQueryTimes;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getRname() {
            return rname;
        }

        public String getSendCode() {
            return sendCode;
        }

        public String getSettMethod() {
            return settMethod;
        }

        public int getSettleCycle() {
            return settleCycle;
        }

        public String getSettleMerger() {
            return settleMerger;
        }

        public String getSettleMethod() {
            return settleMethod;
        }

        public String getSettleStatus() {
            return settleStatus;
        }

        public String getUnno() {
            return unno;
        }

        public String getMaterialUpLoad5() {
            return materialUpLoad5;
        }

        public String getMaterialUpLoad6() {
            return materialUpLoad6;
        }

        public String getMerchantTypeName() {
            return merchantTypeName;
        }

        public String getAreaCodeName() {
            return areaCodeName;
        }

        public String getLegalTypeName() {
            return legalTypeName;
        }

        public String getApproveStatusName() {
            return approveStatusName;
        }

        public String getAccTypeName() {
            return accTypeName;
        }

        public String getLegalType() {
            return legalType;
        }

        public String getRegistryUpLoad() {
            return registryUpLoad;
        }

        public String getPhotoUpLoad() {
            return photoUpLoad;
        }

        public String getSettleMergerName() {
            return settleMergerName;
        }

        /**
         * The value returned is whatever was last passed to setTidCount, not a count taken from
         * tidList.
         */
        public int getTidCount() {
            return tidCount;
        }

        public String getFeeRateJ() {
            return feeRateJ;
        }

        public String getFeeRateM() {
            return feeRateM;
        }

        public String getFeeRateD() {
            return feeRateD;
        }

        public String getFeeRateA() {
            return feeRateA;
        }

        public String getContractPeriod() {
            return contractPeriod;
        }

        public String getPrintName() {
            return printName;
        }

        public String getShortName() {
            return shortName;
        }

        /**
         * Returns the stored list itself, which may be null if setTidList was never called.
         * Changes made through this reference alter the entry's state.
         */
        public List<String> getTidList() {
            return tidList;
        }
    }
}
