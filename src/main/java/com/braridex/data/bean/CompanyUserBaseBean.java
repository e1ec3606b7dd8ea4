/*
 * Mutable data holder: each method either stores its argument in a field or returns a field, so
 * values come back exactly as set, with no checks, parsing or copying. Data sits in three levels:
 * the outer bean keeps msg, numberUnits, two flags and the list obj, each list element carries
 * identifiers plus one merchantInfoModel, and that model holds 50 fields. The obj list and
 * ObjEntity.merchantInfoModel are typed with the classes nested in CompanyUserBean, not with the
 * same-named classes nested here, so objects enter and leave this bean as CompanyUserBean types.
 * Fields not yet set read as Java defaults.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

import java.util.List;

/**
 * Extends BaseBean without a type argument, so any generic members BaseBean declares are seen here
 * in their raw, erased form.
 */
public class CompanyUserBaseBean extends BaseBean {

    /**
     * Null until setMsg is called; this class supplies no default text.
     */
    private String msg;
    /**
     * Held as a String, so nothing here checks that it is numeric or parses it; getNumberUnits
     * returns the exact text set.
     */
    private String numberUnits;
    /**
     * Primitive boolean, false before setSessionExpire runs, so a value never set and one set to
     * false read the same.
     */
    private boolean sessionExpire;
    /**
     * Defaults to false as well; only an explicit setSuccess(true) makes getSuccess return true.
     */
    private boolean success;
    /**
     * Elements are CompanyUserBean.ObjEntity, not the ObjEntity nested in this class; the two
     * share field names but neither is assignable to the other, so a list of this class's
     * ObjEntity will not compile here. Null until setObj is called.
     */
    private List<CompanyUserBean.ObjEntity> obj;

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
     * Keeps the caller's list reference itself, so later adds or removes on that list show through
     * getObj; passing null sets the field back to null.
     */
    public void setObj(List<CompanyUserBean.ObjEntity> obj) {
        this.obj = obj;
    }

    public String getMsg() {
        return msg;
    }

    public String getNumberUnits() {
        return numberUnits;
    }

    /**
     * Returns false whenever setSessionExpire was never called.
     */
    public boolean getSessionExpire() {
        return sessionExpire;
    }

    public boolean getSuccess() {
        return success;
    }

    /**
     * Returns null if setObj was never called, otherwise the very list that was passed in, so code
     * that iterates it needs a null check first.
     */
    public List<CompanyUserBean.ObjEntity> getObj() {
        return obj;
    }

    /**
     * Static nested class, so new CompanyUserBaseBean.ObjEntity() needs no outer instance; it
     * mirrors CompanyUserBean.ObjEntity field for field yet is a distinct type.
     */
    public static class ObjEntity {
        /**
         * MID here and mid inside merchantInfoModel are separate fields; setting one leaves the
         * other unchanged, so the two can hold different values.
         */
        private String MID;
        /**
         * Likewise independent of the model's unno; no code here copies between them.
         */
        private String UNNO;
        /**
         * Typed with CompanyUserBean's nested MerchantInfoModelEntity, so the
         * MerchantInfoModelEntity declared further down in this class cannot be stored here; null
         * until set.
         */
        private CompanyUserBean.ObjEntity.MerchantInfoModelEntity merchantInfoModel;
        /**
         * Separate from the rname inside merchantInfoModel; both start null and are set
         * independently.
         */
        private String rname;

        /**
         * Under JavaBeans decapitalization a name whose first two letters are capitals keeps its
         * case, so setMID and getMID map to property MID, matching the field name.
         */
        public void setMID(String MID) {
            this.MID = MID;
        }

        public void setUNNO(String UNNO) {
            this.UNNO = UNNO;
        }

        /**
         * Stores the reference as given, so later changes to that model object are visible through
         * getMerchantInfoModel.
         */
        public void setMerchantInfoModel(CompanyUserBean.ObjEntity.MerchantInfoModelEntity merchantInfoModel) {
            this.merchantInfoModel = merchantInfoModel;
        }

        public void setRname(String rname) {
            this.rname = rname;
        }

        public String getMID() {
            return MID;
        }

        public String getUNNO() {
            return UNNO;
        }

        /**
         * Null when no model was set, in which case a chained call such as
         * getMerchantInfoModel().getMid() throws NullPointerException.
         */
        public CompanyUserBean.ObjEntity.MerchantInfoModelEntity getMerchantInfoModel() {
            return merchantInfoModel;
        }

        public String getRname() {
            return rname;
        }

        /**
         * Flat record of 50 fields, 43 Strings defaulting to null and 7 ints defaulting to 0;
         * static, and separate from CompanyUserBean.ObjEntity.MerchantInfoModelEntity despite
         * identical fields.
         */
        public static class MerchantInfoModelEntity {
            private String accType;
            private String accountStatus;
            private String approveStatus;
            private String areaCode;
            private String areaType;
            private String baddr;
            private String bankAccName;
            private String bankAccNo;
            private String bankArea;
            private String bankBranch;
            /**
             * Kept as text with no parsing or format check, so whatever string is set is returned
             * unchanged.
             */
            private String bankFeeRate;
            /**
             * Primitive int: reads 0 until set and can never be null, so 0 cannot be told apart
             * from a value never supplied.
             */
            private int bmid;
            private String bno;
            private String bupLoad;
            /**
             * Same int default as bmid: 0 until setBusid is called.
             */
            private int busid;
            private String businessScope;
            private String contactAddress;
            private String contactPerson;
            private String contactTel;
            private String creditBankRate;
            /**
             * A String rather than a number type, so no rounding or overflow can happen here; code
             * that computes with it must parse it first.
             */
            private String dealAmt;
            /**
             * Same as dealAmt: stored and returned as raw text.
             */
            private String feeAmt;
            private String hybPhone;
            /**
             * isForeign and isM35 are ints, not booleans, so any int is accepted; nothing in this
             * class limits them to 0 or 1.
             */
            private int isForeign;
            private int isM35;
            private String joinConfirmDate;
            private String legalNum;
            private String legalPerson;
            private String legalType;
            private String legalUploadFileName;
            private String maintainDate;
            private String maintainType;
            /**
             * Int, so 0 until set, like the other six int fields.
             */
            private int maintainUserId;
            /**
             * materialUpLoad, materialUpLoad1 and materialUpLoad3 are separate fields, each with
             * its own setter and getter; no code here indexes them by suffix.
             */
            private String materialUpLoad;
            private String materialUpLoad1;
            private String materialUpLoad3;
            private String mccid;
            private int merchantType;
            /**
             * Lower-case mid is distinct from ObjEntity's MID; their accessors differ only by
             * letter case, getMid versus getMID.
             */
            private String mid;
            private String payBankId;
            private String photoUpLoad;
            private String raddr;
            private String rname;
            private String settMethod;
            /**
             * Int defaulting to 0; no range check applies, so negative values are stored too.
             */
            private int settleCycle;
            private String settleMerger;
            private String settleRange;
            private String settleStatus;
            private String shortName;
            /**
             * Independent of ObjEntity.UNNO; accessors getUnno and getUNNO differ only by case.
             */
            private String unno;

            public void setAccType(String accType) {
                this.accType = accType;
            }

            public void setAccountStatus(String accountStatus) {
                this.accountStatus = accountStatus;
            }

            public void setApproveStatus(String approveStatus) {
                this.approveStatus = approveStatus;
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

            public void setBankArea(String bankArea) {
                this.bankArea = bankArea;
            }

            public void setBankBranch(String bankBranch) {
                this.bankBranch = bankBranch;
            }

            public void setBankFeeRate(String bankFeeRate) {
                this.bankFeeRate = bankFeeRate;
            }

            /**
             * Takes a primitive int, so passing a null Integer throws NullPointerException during
             * unboxing before this body runs.
             */
            public void setBmid(int bmid) {
                this.bmid = bmid;
            }

            public void setBno(String bno) {
                this.bno = bno;
            }

            public void setBupLoad(String bupLoad) {
                this.bupLoad = bupLoad;
            }

            public void setBusid(int busid) {
                this.busid = busid;
            }

            public void setBusinessScope(String businessScope) {
                this.businessScope = businessScope;
            }

            public void setContactAddress(String contactAddress) {
                this.contactAddress = contactAddress;
            }

            public void setContactPerson(String contactPerson) {
                this.contactPerson = contactPerson;
            }

            public void setContactTel(String contactTel) {
                this.contactTel = contactTel;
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

            public void setHybPhone(String hybPhone) {
                this.hybPhone = hybPhone;
            }

            /**
             * No range check: a value such as 2 or -1 is stored as given.
             */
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

            public void setLegalType(String legalType) {
                this.legalType = legalType;
            }

            public void setLegalUploadFileName(String legalUploadFileName) {
                this.legalUploadFileName = legalUploadFileName;
            }

            public void setMaintainDate(String maintainDate) {
                this.maintainDate = maintainDate;
            }

            public void setMaintainType(String maintainType) {
                this.maintainType = maintainType;
            }

            public void setMaintainUserId(int maintainUserId) {
                this.maintainUserId = maintainUserId;
            }

            public void setMaterialUpLoad(String materialUpLoad) {
                this.materialUpLoad = materialUpLoad;
            }

            public void setMaterialUpLoad1(String materialUpLoad1) {
                this.materialUpLoad1 = materialUpLoad1;
            }

            public void setMaterialUpLoad3(String materialUpLoad3) {
                this.materialUpLoad3 = materialUpLoad3;
            }

            public void setMccid(String mccid) {
                this.mccid = mccid;
            }

            public void setMerchantType(int merchantType) {
                this.merchantType = merchantType;
            }

            /**
             * Writes only this model's mid; no ObjEntity's MID is touched.
             */
            public void setMid(String mid) {
                this.mid = mid;
            }

            public void setPayBankId(String payBankId) {
                this.payBankId = payBankId;
            }

            public void setPhotoUpLoad(String photoUpLoad) {
                this.photoUpLoad = photoUpLoad;
            }

            public void setRaddr(String raddr) {
                this.raddr = raddr;
            }

            public void setRname(String rname) {
                this.rname = rname;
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

            public void setSettleRange(String settleRange) {
                this.settleRange = settleRange;
            }

            public void setSettleStatus(String settleStatus) {
                this.settleStatus = settleStatus;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }

            /**
             * Writes only unno here; ObjEntity.UNNO keeps whatever it held.
             */
            public void setUnno(String unno) {
                this.unno = unno;
            }

            /**
             * Getters from here on return fields directly: String getters give null and int
             * getters give 0 for fields never set.
             */
            public String getAccType() {
                return accType;
            }

            public String getAccountStatus() {
                return accountStatus;
            }

            public String getApproveStatus() {
                return approveStatus;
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

            public String getBankArea() {
                return bankArea;
            }

            public String getBankBranch() {
                return bankBranch;
            }

            public String getBankFeeRate() {
                return bankFeeRate;
            }

            public int getBmid() {
                return bmid;
            }

            public String getBno() {
                return bno;
            }

            public String getBupLoad() {
                return bupLoad;
            }

            public int getBusid() {
                return busid;
            }

            public String getBusinessScope() {
                return businessScope;
            }

            public String getContactAddress() {
                return contactAddress;
            }

            public String getContactPerson() {
                return contactPerson;
            }

            public String getContactTel() {
                return contactTel;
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

            public String getHybPhone() {
                return hybPhone;
            }

            /**
             * Returns the int exactly as stored, which may be any value because setIsForeign does
             * no checking.
             */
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

            public String getLegalType() {
                return legalType;
            }

            public String getLegalUploadFileName() {
                return legalUploadFileName;
            }

            public String getMaintainDate() {
                return maintainDate;
            }

            public String getMaintainType() {
                return maintainType;
            }

            public int getMaintainUserId() {
                return maintainUserId;
            }

            public String getMaterialUpLoad() {
                return materialUpLoad;
            }

            public String getMaterialUpLoad1() {
                return materialUpLoad1;
            }

            public String getMaterialUpLoad3() {
                return materialUpLoad3;
            }

            public String getMccid() {
                return mccid;
            }

            public int getMerchantType() {
                return merchantType;
            }

            /**
             * Returns this model's own mid, which may differ from ObjEntity.getMID() since nothing
             * keeps them in step.
             */
            public String getMid() {
                return mid;
            }

            public String getPayBankId() {
                return payBankId;
            }

            public String getPhotoUpLoad() {
                return photoUpLoad;
            }

            public String getRaddr() {
                return raddr;
            }

            public String getRname() {
                return rname;
            }

            public String getSettMethod() {
                return settMethod;
            }

            /**
             * Returns 0 if setSettleCycle was never called.
             */
            public int getSettleCycle() {
                return settleCycle;
            }

            public String getSettleMerger() {
                return settleMerger;
            }

            public String getSettleRange() {
                return settleRange;
            }

            public String getSettleStatus() {
                return settleStatus;
            }

            public String getShortName() {
                return shortName;
            }

            /**
             * Returns null until setUnno is called; not linked to ObjEntity.getUNNO().
             */
            public String getUnno() {
                return unno;
            }
        }
    }
}
