/*
 * Change-record reply with success, msg, and obj holding a list of RowsEntity.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;
import java.util.List;

/**
 * 结算卡变更记录
 */
public class ChangeRecordBean extends BaseBean {
    private boolean success;
    private String msg;
    private ObjEntity obj;

    public boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public ObjEntity getObj() {
        return obj;
    }

    public static class ObjEntity {
        private List<RowsEntity> rows;

        public List<RowsEntity> getRows() {
            return rows;
        }

        /**
         * Each element of rows becomes one RowsEntity, which declares no fields of its own.
         */
        public static class RowsEntity {
        }
    }
}
