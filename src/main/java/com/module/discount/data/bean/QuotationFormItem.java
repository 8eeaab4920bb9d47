/*
 * Holds one line of a quotation list (name, spef, number, unit price and total price), all kept as
 * strings with no arithmetic between them; QuotationInfo.getItems builds a list of these from its
 * appJson text.
 */
package com.module.discount.data.bean;

import androidx.annotation.NonNull;

public class QuotationFormItem
{
    public String name;
    public String number;
    public String spef;
    public String totalPrice;
    public String unitPrice;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getSpef() {
        return spef;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setSpef(String spef) {
        this.spef = spef;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * Lists fields in the order name, spef, number, unitPrice, totalPrice rather than declaration
     * order; a null field prints as the text null.
     */
    @NonNull
    @Override
    public String toString() {
        return "QuotationFormItem{" +
                "name='" + name + '\'' +
                ", spef='" + spef + '\'' +
                ", number='" + number + '\'' +
                ", unitPrice='" + unitPrice + '\'' +
                ", totalPrice='" + totalPrice + '\'' +
                '}';
    }
}
