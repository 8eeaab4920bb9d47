/*
 * Holds one service demand: contact details, project and problem text, display dimensions as
 * strings, categories and two integer modes. Every getter returns its field as stored except
 * getServiceType, which maps the unset value 0 to 1. Category ids and category objects are kept in
 * separate fields that no setter keeps in step.
 */
package com.module.discount.data.bean;

public class Demand {

    public String address;
    public String categoryId;
    public String contactMode;
    public String contacts;
    /**
     * Kept as a String, like displayWide, so any numeric use needs parsing by the caller.
     */
    public String displayLong;
    public String displayWide;
    /**
     * Stored and returned unchanged; unlike serviceType, 0 gets no mapping here.
     */
    public int handleType;          // 1 - 需要现场量尺、2 - 客户自己量尺
    public String id;
    public String other;
    public String problemDesc;
    public String projectName;
    public int serviceType;         // 0 时按 1 处理
    public String spefId;
    public String userId;

    public Category category;      // 主类目
    public Category spefCategory;  // 二级类目

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public Category getSpefCategory() {
        return spefCategory;
    }

    public void setSpefCategory(Category spefCategory) {
        this.spefCategory = spefCategory;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getContactMode() {
        return contactMode;
    }

    public void setContactMode(String contactMode) {
        this.contactMode = contactMode;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getDisplayLong() {
        return displayLong;
    }

    public void setDisplayLong(String displayLong) {
        this.displayLong = displayLong;
    }

    public String getDisplayWide() {
        return displayWide;
    }

    public void setDisplayWide(String displayWide) {
        this.displayWide = displayWide;
    }

    public int getHandleType() {
        return handleType;
    }

    public void setHandleType(int handleType) {
        this.handleType = handleType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getProblemDesc() {
        return problemDesc;
    }

    public void setProblemDesc(String problemDesc) {
        this.problemDesc = problemDesc;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getServiceType() {
        // An int field starts at 0, so a Demand whose serviceType was never set reports 1.
        // setServiceType(0) still stores 0, so the mapping happens only on read, and any other
        // value, negative ones included, passes through unchanged.
        return serviceType == 0 ? 1 : serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public String getSpefId() {
        return spefId;
    }

    public void setSpefId(String spefId) {
        this.spefId = spefId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
