/*
 * Holds a message, a numberUnits string and a List of ObjEntity records, each with MCCCODE,
 * MCCDESC and MCCNAME strings, all set and read through plain accessors.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

import java.util.List;

public class MerChantInfoBean extends BaseBean {

    private String msg;
    private String numberUnits;
    /**
     * Null until setObj is called. The getter hands back this same List, so edits made through it
     * change this bean.
     */
    private List<ObjEntity> obj;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNumberUnits(String numberUnits) {
        this.numberUnits = numberUnits;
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

    public List<ObjEntity> getObj() {
        return obj;
    }

    /**
     * Unlike the ObjEntity in MachineNumberBean, this one has no toString, so printing it gives
     * Object's default class-and-hash form.
     */
    public static class ObjEntity {

        private String MCCCODE;
        private String MCCDESC;
        private String MCCNAME;

        public void setMCCCODE(String MCCCODE) {
            this.MCCCODE = MCCCODE;
        }

        public void setMCCDESC(String MCCDESC) {
            this.MCCDESC = MCCDESC;
        }

        public void setMCCNAME(String MCCNAME) {
            this.MCCNAME = MCCNAME;
        }

        public String getMCCCODE() {
            return MCCCODE;
        }

        public String getMCCDESC() {
            return MCCDESC;
        }

        public String getMCCNAME() {
            return MCCNAME;
        }
    }
}
