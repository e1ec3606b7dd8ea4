/*
 * A selectable member that can be passed between components as a Parcelable. writeToParcel and
 * CREATOR must keep the same field order (memID, userName, cellPhone, isChecked), or values land
 * in the wrong fields. isChecked is a string flag changed through setIsChecked; the other fields
 * are set only by parsing or unparcelling.
 */
package com.braridex.yirongma.member.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 可选的会员：isChecked 为 "1" 时已选中
 */
public class Member implements Parcelable {

    private String memID;
    private String userName;
    private String cellPhone;
    private String isChecked;

    public String getMemID() {
        return memID;
    }

    public String getUserName() {
        return userName;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(memID);
        dest.writeString(userName);
        dest.writeString(cellPhone);
        dest.writeString(isChecked);
    }

    public static final Creator<Member> CREATOR = new Creator<Member>() {
        @Override
        public Member createFromParcel(Parcel in) {
            // Fields are read back directly in the same order they were written. writeString and
            // readString carry null values through as null.
            Member member = new Member();
            member.memID = in.readString();
            member.userName = in.readString();
            member.cellPhone = in.readString();
            member.isChecked = in.readString();
            return member;
        }

        @Override
        public Member[] newArray(int size) {
            return new Member[size];
        }
    };
}
