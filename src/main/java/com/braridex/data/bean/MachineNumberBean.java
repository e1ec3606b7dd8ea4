/*
 * Carries a machine list response: a message, a numberUnits string, sessionExpire and success
 * flags, and a List of ObjEntity records with model, price, stock, type and maintenance fields.
 * Everything is filled and read through plain setters and getters. Both classes override toString
 * to print every field, and the outer string embeds each entry's own toString.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

import java.util.List;

public class MachineNumberBean extends BaseBean{

    private String msg;
    private String numberUnits;
    /**
     * Both flags are primitive, so they read false until set. Their getters are named
     * getSessionExpire and getSuccess rather than isSessionExpire and isSuccess.
     */
    private boolean sessionExpire;
    private boolean success;
    /**
     * Null until setObj is called. The getter returns this same List, so adding or removing
     * entries through it changes this bean.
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

    public void setObj(List<ObjEntity> obj) {
        this.obj = obj;
    }

    public String getMsg() {
        return msg;
    }

    public String getNumberUnits() {
        return numberUnits;
    }

    public boolean getSessionExpire() {
        return sessionExpire;
    }

    public boolean getSuccess() {
        return success;
    }

    public List<ObjEntity> getObj() {
        return obj;
    }

    @Override
    public String toString() {
        // The obj part uses List.toString, which calls ObjEntity.toString on each entry. One entry
        // gives obj=[ObjEntity{...}], an empty list gives obj=[], and an unset list prints
        // obj=null.
        return "MachineNumberBean{" +
                "msg='" + msg + '\'' +
                ", numberUnits='" + numberUnits + '\'' +
                ", sessionExpire=" + sessionExpire +
                ", success=" + success +
                ", obj=" + obj +
                '}';
    }

    /**
     * Static, so entries exist without an enclosing MachineNumberBean. It does not extend
     * BaseBean.
     */
    public static class ObjEntity {

        /**
         * The int ID, stock and UID fields default to 0 when unset, so 0 cannot be told apart from
         * a missing value.
         */
        private int bmaID;
        private String machineModel;
        /**
         * Price and maintainDate are plain Strings; no parsing or format check happens here.
         */
        private String machinePrice;
        private int machineStock;
        private String machineType;
        private String machineTypeName;
        private String maintainDate;
        private String maintainType;
        private int maintainUID;

        public void setBmaID(int bmaID) {
            this.bmaID = bmaID;
        }

        public void setMachineModel(String machineModel) {
            this.machineModel = machineModel;
        }

        public void setMachinePrice(String machinePrice) {
            this.machinePrice = machinePrice;
        }

        public void setMachineStock(int machineStock) {
            this.machineStock = machineStock;
        }

        public void setMachineType(String machineType) {
            this.machineType = machineType;
        }

        public void setMachineTypeName(String machineTypeName) {
            this.machineTypeName = machineTypeName;
        }

        public void setMaintainDate(String maintainDate) {
            this.maintainDate = maintainDate;
        }

        public void setMaintainType(String maintainType) {
            this.maintainType = maintainType;
        }

        public void setMaintainUID(int maintainUID) {
            this.maintainUID = maintainUID;
        }

        public int getBmaID() {
            return bmaID;
        }

        public String getMachineModel() {
            return machineModel;
        }

        public String getMachinePrice() {
            return machinePrice;
        }

        public int getMachineStock() {
            return machineStock;
        }

        public String getMachineType() {
            return machineType;
        }

        public String getMachineTypeName() {
            return machineTypeName;
        }

        public String getMaintainDate() {
            return maintainDate;
        }

        public String getMaintainType() {
            return maintainType;
        }

        public int getMaintainUID() {
            return maintainUID;
        }

        /**
         * Quotes the String fields but not the ints, so an entry with nothing set prints bmaID=0
         * and machineModel='null'.
         */
        @Override
        public String toString() {
            return "ObjEntity{" +
                    "bmaID=" + bmaID +
                    ", machineModel='" + machineModel + '\'' +
                    ", machinePrice='" + machinePrice + '\'' +
                    ", machineStock=" + machineStock +
                    ", machineType='" + machineType + '\'' +
                    ", machineTypeName='" + machineTypeName + '\'' +
                    ", maintainDate='" + maintainDate + '\'' +
                    ", maintainType='" + maintainType + '\'' +
                    ", maintainUID=" + maintainUID +
                    '}';
        }
    }

}
