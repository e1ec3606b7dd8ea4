/*
 * Mutable group entry for the birthday-based member picker: a name, plus a selected flag that
 * starts false and changes only through setSelected.
 */
package com.braridex.yirongma.member.model;

/**
 * 按生日选择会员的分组
 */
public class SelectMemberGroupInfo {

    private String groupName;
    private boolean selected;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
