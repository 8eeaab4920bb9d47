/*
 * Section item for a list of groups, carrying an id, a display name, a child count and two flags
 * that callers toggle through the setters. getType returns the fixed value 999, so every instance
 * reports the same type.
 */
package com.module.discount.data.bean;

import model.SectionItem;

import androidx.annotation.NonNull;

public class CurrencyGroup implements SectionItem {
    public String groupId;
    public String groupName;
    public int childCount;
    public boolean isChecked;  // 组是否被选中
    public boolean enabled = true; // 组内容是否可获取

    /**
     * Only the name is set here. groupId stays null, childCount 0 and isChecked false until set,
     * while enabled starts true.
     */
    public CurrencyGroup(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public int getType() {
        return 999;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @NonNull
    @Override
    public String toString() {
        // enabled is left out of this text, so two groups that differ only in enabled print the
        // same.
        return "CurrencyGroup{" +
                "groupId='" + groupId + '\'' +
                ", groupName='" + groupName + '\'' +
                ", childCount=" + childCount +
                ", isChecked=" + isChecked +
                '}';
    }
}
