/*
 * Read-only holder for one birthday-reminder entry. All four values, including birthday, are plain
 * strings with no date parsing here.
 */
package com.braridex.yirongma.member.model;

/**
 * 生日提醒中的一位会员
 */
public class MemberRemindInfor {

    private String birthday;
    private String realName;
    private String userAlias;
    private String cellNumber;

    public String getBirthday() {
        return birthday;
    }

    public String getRealName() {
        return realName;
    }

    public String getUserAlias() {
        return userAlias;
    }

    public String getCellNumber() {
        return cellNumber;
    }
}
