/*
 * Reply holder for one page of the member list. status, message and hasNextPage describe the
 * reply, and data holds one MemberInforBean per member. Every field is read through a getter and
 * none has a setter.
 */
package com.braridex.yirongma.member.model;

import java.util.List;

/**
 * 会员列表的一页：会员编号、等级、手机号和消费(或储值)金额
 */
public class LMFMemberInformationBean {

    private String status;
    private String message;
    private boolean hasNextPage;
    private List<MemberInforBean> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<MemberInforBean> getData() {
        return data;
    }

    public static class MemberInforBean {
        private String memCode;
        private String memGrade;
        private String memPhone;
        /**
         * The amount is kept as a string exactly as received; no number parsing happens here.
         */
        private String consumesum;

        public String getMemCode() {
            return memCode;
        }

        public String getMemGrade() {
            return memGrade;
        }

        public String getMemPhone() {
            return memPhone;
        }

        public String getConsumesum() {
            return consumesum;
        }
    }
}
