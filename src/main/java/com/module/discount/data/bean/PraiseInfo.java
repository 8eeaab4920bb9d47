/*
 * Holds one distributor's praise count, its nationwide and provincial rankings and its contact
 * details as public fields, each with a matching getter and setter. No method derives, checks or
 * converts anything, so every value comes back exactly as it was stored.
 */
package com.module.discount.data.bean;

public class PraiseInfo {

    /**
     * The three int fields start at 0, so a record whose source omits them reads as rank 0 and
     * zero praise instead of reporting a missing value.
     */
    public int distributorNationwideRanking;
    public String distributorProvince;
    public int distributorPraiseNumber;
    public int distributorProvinceRanking;
    /**
     * Stored as text rather than a boolean, and this class never interprets it, so callers must
     * compare the string themselves.
     */
    public String wxunionidWhetherRegister;
    public String distributorPhone;
    public String distributorCompanyName;
    /**
     * The String fields stay null until set, and the getters pass that null straight through to
     * callers.
     */
    public String distributorAddress;

    public String getDistributorAddress() {
        return distributorAddress;
    }

    public String getDistributorCompanyName() {
        return distributorCompanyName;
    }

    public int getDistributorNationwideRanking() {
        return distributorNationwideRanking;
    }

    public String getDistributorPhone() {
        return distributorPhone;
    }

    public int getDistributorPraiseNumber() {
        return distributorPraiseNumber;
    }

    public String getDistributorProvince() {
        return distributorProvince;
    }

    public int getDistributorProvinceRanking() {
        return distributorProvinceRanking;
    }

    public String getWxunionidWhetherRegister() {
        return wxunionidWhetherRegister;
    }

    public void setDistributorAddress(String distributorAddress) {
        this.distributorAddress = distributorAddress;
    }

    public void setDistributorCompanyName(String distributorCompanyName) {
        this.distributorCompanyName = distributorCompanyName;
    }

    public void setDistributorNationwideRanking(int distributorNationwideRanking) {
        this.distributorNationwideRanking = distributorNationwideRanking;
    }

    public void setDistributorPhone(String distributorPhone) {
        this.distributorPhone = distributorPhone;
    }

    public void setDistributorPraiseNumber(int distributorPraiseNumber) {
        this.distributorPraiseNumber = distributorPraiseNumber;
    }

    public void setDistributorProvince(String distributorProvince) {
        this.distributorProvince = distributorProvince;
    }

    public void setDistributorProvinceRanking(int distributorProvinceRanking) {
        this.distributorProvinceRanking = distributorProvinceRanking;
    }

    public void setWxunionidWhetherRegister(String wxunionidWhetherRegister) {
        this.wxunionidWhetherRegister = wxunionidWhetherRegister;
    }
}
