/*
 * Describes one display-screen quotation: sizes and counts as raw fields, linked model, control
 * system and power supply objects with their ids, and the quote lines as JSON text in appJson.
 * getHeightRatio reads a width×height pixel pair from the model name, and getItems turns appJson
 * into QuotationFormItem rows on first use and caches them.
 */
package com.module.discount.data.bean;

import app.util.StringUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.common.JsonUtils;

public class QuotationInfo
{
    public String displayWidth; // 显示屏宽度
    public String displayHeight; // 显示屏高度
    public int widthNumber;
    public int heightNumber;
    public String categoryId; // 型号ID
    public Category quotationCategory; // 型号,包含了单位像素信息
    public String controlSystemId; // 控制系统ID
    public String id; // 报价单ID
    public ControlSystem controlSystem; // 控制系统对象
    public String projectName; // 项目名称
    public String appJson;  // 报价清单
    public int powerSupplyNumber;  // 电源数量
    public int receivingCardNumber;  // 接收卡数量
    public int sendCardNumber;  // 发送卡数量
    public int sumNumber;  // 总数量
    public String borderProfile;
    public String powerSupplyId;  // 电源外键id
    public PowerSupply powerSupply; // 电源对象
    public String other;
    /**
     * Cache read by getItems; when it is already non-null, getItems returns it as is and never
     * parses appJson.
     */
    public List<QuotationFormItem> items;

    public String getAppJson() {
        return appJson;
    }

    public String getBorderProfile() {
        return borderProfile;
    }

    public Category getCategory() {
        return quotationCategory;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public ControlSystem getControlSystem() {
        return controlSystem;
    }

    public String getControlSystemId() {
        return controlSystemId;
    }

    public String getDisplayHeight() {
        return displayHeight;
    }

    public String getDisplayWidth() {
        return displayWidth;
    }

    public int getHeightNumber() {
        return heightNumber;
    }

    /**
     * Returns height divided by width for the first digits×digits pair in the model name, and 1.0
     * when there is no model, no match, a zero width or any exception. For a name containing
     * 128×64 the result is 64 / 128 = 0.5.
     */
    public float getHeightRatio() {
        if (quotationCategory != null) {
            try {
                String categoryName = quotationCategory.getName();
                // 从型号名称中取出 宽×高 的像素数
                Pattern pattern = Pattern.compile(".*?(\\d+)×(\\d+)");
                // The pattern needs the multiplication sign ×, not the letter x, so a name written
                // as 128x64 finds no match and yields 1.0; a null name makes matcher throw
                // NullPointerException, which the catch turns into 1.0.
                Matcher matcher = pattern.matcher(categoryName);

                // find() takes the first pair: the lazy prefix stops at the earliest digits
                // followed by ×, so when the name holds two pairs only the first counts.
                if (matcher.find()) {
                    int widthPixels = StringUtils.parseIntSafe(matcher.group(1));
                    int heightPixels = StringUtils.parseIntSafe(matcher.group(2));
                    // Guards the division: float division by a zero width would not throw but give
                    // infinity or NaN, so that case keeps the 1.0 default.
                    if (widthPixels != 0) {
                        return 1.0f * heightPixels / widthPixels * 1.0f;
                    }
                }
            } catch (Exception ignored) {}
        }
        return 1.0f;
    }

    public String getId() {
        return id;
    }

    /**
     * Parses appJson only while items is null and keeps the result; once a list is cached, later
     * setAppJson calls do not change what this returns, and a new parse happens only after items
     * is set back to null.
     */
    public List<QuotationFormItem> getItems() {
        if (items == null) {
            items = JsonUtils.parseList(appJson, QuotationFormItem.class);
        }
        return items;
    }

    public String getOther() {
        return other;
    }

    public PowerSupply getPowerSupply() {
        return powerSupply;
    }

    public String getPowerSupplyId() {
        return powerSupplyId;
    }

    public int getPowerSupplyNumber() {
        return powerSupplyNumber;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getReceivingCardNumber() {
        return receivingCardNumber;
    }

    public int getSendCardNumber() {
        return sendCardNumber;
    }

    public int getSumNumber() {
        return sumNumber;
    }

    public int getWidthNumber() {
        return widthNumber;
    }

    public void setAppJson(String appJson) {
        this.appJson = appJson;
    }

    public void setBorderProfile(String borderProfile) {
        this.borderProfile = borderProfile;
    }

    public void setCategory(Category category) {
        this.quotationCategory = category;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setControlSystem(ControlSystem controlSystem) {
        this.controlSystem = controlSystem;
    }

    public void setControlSystemId(String controlSystemId) {
        this.controlSystemId = controlSystemId;
    }

    public void setDisplayHeight(String displayHeight) {
        this.displayHeight = displayHeight;
    }

    public void setDisplayWidth(String displayWidth) {
        this.displayWidth = displayWidth;
    }

    public void setHeightNumber(int heightNumber) {
        this.heightNumber = heightNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setPowerSupply(PowerSupply powerSupply) {
        this.powerSupply = powerSupply;
    }

    public void setPowerSupplyId(String powerSupplyId) {
        this.powerSupplyId = powerSupplyId;
    }

    public void setPowerSupplyNumber(int powerSupplyNumber) {
        this.powerSupplyNumber = powerSupplyNumber;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setReceivingCardNumber(int receivingCardNumber) {
        this.receivingCardNumber = receivingCardNumber;
    }

    public void setSendCardNumber(int sendCardNumber) {
        this.sendCardNumber = sendCardNumber;
    }

    public void setSumNumber(int sumNumber) {
        this.sumNumber = sumNumber;
    }

    public void setWidthNumber(int widthNumber) {
        this.widthNumber = widthNumber;
    }

}
