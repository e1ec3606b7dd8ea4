/*
 * Service-selection reply whose result sits in obj, which carries its own status, message and
 * pointList. These are separate from the top-level status and message inherited from BaseBean, so
 * check the nested status as well as the outer one.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;
import java.util.List;

/**
 * 卡和金额可用的服务
 */
public class NoCardPaySelectServiceBean extends BaseBean {
    private ObjEntity obj;

    public ObjEntity getObj() {
        return obj;
    }

    public static class ObjEntity {
        private String status;
        private String message;
        /**
         * One PointListEntity per list element; isPoint and isSupport are strings, so compare them
         * as text, not as booleans.
         */
        private List<PointListEntity> pointList;

        public String getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        public List<PointListEntity> getPointList() {
            return pointList;
        }

        public static class PointListEntity {
            private String isPoint;
            private String isSupport;
            private String type;
            private String title;
            private String msg;

            public String getIsPoint() {
                return isPoint;
            }

            public String getIsSupport() {
                return isSupport;
            }

            public String getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getMsg() {
                return msg;
            }
        }
    }
}
