/*
 * Plain getter-setter holder for one selectable machine record: identifiers, model, price, stock,
 * type code and type name, and maintenance details. It doesn't extend BaseBean, so it carries no
 * inherited status or message and is just data inside whatever response wraps it.
 */
package com.braridex.data.bean;

/**
 * @Description: 选择设备
 */
public class AddMachineGetBMaid {
    private int bmaID;
    private String machineModel;
    /**
     * Price is kept as a String, so callers must parse it before any arithmetic; the setter stores
     * it unchanged.
     */
    private String machinePrice;
    /**
     * Stock is an int that no setter checks, so a negative count is stored exactly as given.
     */
    private int machineStock;
    private String machineType;
    /**
     * Stored independently of machineType; nothing here keeps the type code and its name
     * consistent.
     */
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
}
