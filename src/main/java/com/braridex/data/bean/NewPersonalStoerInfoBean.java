/*
 * Models a response carrying a list of merchant records, with msg, numberUnits, sessionExpire and
 * success around it and the records in obj. Its members match NewCompanyStoerInfoBean member for
 * member, and both type obj as a list of CompanyUserBean.ObjEntity, so a change to one class does
 * not carry over to the other. The nested ObjEntity refers to
 * CompanyUserBean.ObjEntity.MerchantInfoModelEntity rather than to the MerchantInfoModelEntity
 * nested here. Accessors only read or write a field; unset fields hold null, 0 or false.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

import java.util.List;

public class NewPersonalStoerInfoBean extends BaseBean {

    /**
     * msg and numberUnits hold the reply's text exactly as set, with no parsing.
     */
    private String msg;
    private String numberUnits;
    /**
     * Both flags begin false, so a bean that was never populated reads as unsuccessful and not
     * expired.
     */
    private boolean sessionExpire;
    private boolean success;

    /**
     * Stays null until setObj is called; code that loops over getObj needs a null check, because
     * an empty list and a missing one are different states.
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
     * The list is stored by reference, not copied, so the caller and this bean share it.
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
     * These boolean getters are named getSessionExpire and getSuccess, not isSessionExpire and
     * isSuccess.
     */
    public boolean getSessionExpire() {
        return sessionExpire;
    }

    public boolean getSuccess() {
        return success;
    }

    /**
     * Hands back the shared list; edits by the caller change what this bean holds.
     */
    public List<CompanyUserBean.ObjEntity> getObj() {
        return obj;
    }

    /**
     * Holds MID, UNNO, rname and a merchantInfoModel side by side, with plain accessors and no
     * syncing between them.
     */
    public static class ObjEntity {
        /**
         * MID and UNNO live apart from the model's lowercase mid and unno; a setter on one pair
         * never updates the other.
         */
        private String MID;
        private String UNNO;

        /**
         * Its type is CompanyUserBean's model class, so the MerchantInfoModelEntity nested below
         * cannot be assigned to this field.
         */
        private CompanyUserBean.ObjEntity.MerchantInfoModelEntity merchantInfoModel;
        /**
         * Kept separately from the model's rname field; the two values are not linked.
         */
        private String rname;

        public void setMID(String MID) {
            this.MID = MID;
        }

        public void setUNNO(String UNNO) {
            this.UNNO = UNNO;
        }

        /**
         * Accepts any reference, including null, and stores it without a copy.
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

        public CompanyUserBean.ObjEntity.MerchantInfoModelEntity getMerchantInfoModel() {
            return merchantInfoModel;
        }

        public String getRname() {
            return rname;
        }

        /**
         * Fifty flat fields, seven of them ints (bmid, busid, isForeign, isM35, maintainUserId,
         * merchantType, settleCycle) and the rest Strings, with accessors that neither check nor
         * convert anything.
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
             * The rate and amount fields (bankFeeRate, creditBankRate, dealAmt, feeAmt) are text,
             * so numeric use requires parsing and handling of null or non-numeric values.
             */
            private String bankFeeRate;
            /**
             * bmid and busid default to 0 as ints, which looks the same as a value explicitly set
             * to 0.
             */
            private int bmid;
            private String bno;
            private String bupLoad;
            private int busid;
            private String businessScope;
            private String contactAddress;
            private String contactPerson;
            private String contactTel;
            private String creditBankRate;
            private String dealAmt;
            private String feeAmt;
            private String hybPhone;
            /**
             * isForeign and isM35 hold any int; this class attaches no true or false meaning to
             * particular values.
             */
            private int isForeign;
            private int isM35;
            /**
             * joinConfirmDate and maintainDate stay as raw strings with no date handling here.
             */
            private String joinConfirmDate;
            private String legalNum;
            private String legalPerson;
            private String legalType;
            private String legalUploadFileName;
            private String maintainDate;
            private String maintainType;
            /**
             * maintainUserId is an int defaulting to 0 when never set, while maintainType and
             * maintainDate are Strings defaulting to null.
             */
            private int maintainUserId;
            private String materialUpLoad;
            private String materialUpLoad1;
            private String materialUpLoad3;
            private String mccid;
            private int merchantType;
            /**
             * The lowercase mid and unno are distinct from ObjEntity's uppercase MID and UNNO,
             * with their own getters.
             */
            private String mid;
            private String payBankId;
            private String photoUpLoad;
            private String raddr;
            private String rname;
            private String settMethod;
            /**
             * settleCycle is the only int among the settle* fields; the others are Strings.
             */
            private int settleCycle;
            private String settleMerger;
            private String settleRange;
            private String settleStatus;
            private String shortName;
            private String unno;

            /**
             * Every setter below writes its argument directly into the field: null is allowed for
             * Strings and any int, negative or not, for ints.
             */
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

            public void setUnno(String unno) {
                this.unno = unno;
            }

            /**
             * Every getter below returns the field as stored, giving null for untouched Strings
             * and 0 for untouched ints.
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

            /**
             * Gives back the raw int, where 0 means either never set or set to 0.
             */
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
             * The returned int carries no built-in interpretation; callers decide what each value
             * means.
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
             * Reads the model's lowercase mid, a different field from the one ObjEntity.getMID
             * returns, though the names differ only in case.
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

            /**
             * Returns the model's own rname, independent of ObjEntity.getRname.
             */
            public String getRname() {
                return rname;
            }

            public String getSettMethod() {
                return settMethod;
            }

            /**
             * Returns an int defaulting to 0, while the neighbouring settle* getters return
             * Strings that default to null.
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
             * Reads the model's lowercase unno, separate from the field behind ObjEntity.getUNNO.
             */
            public String getUnno() {
                return unno;
            }
        }
    }
}
