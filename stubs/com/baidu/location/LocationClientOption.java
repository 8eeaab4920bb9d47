// Stand-in for the Baidu Location SDK: the options that LocationClient reads.
package com.baidu.location;

public class LocationClientOption {
    public boolean openGps;
    public String coorType = "gcj02";
    /** 0 或小于1000毫秒：只定位一次 */
    public int scanSpan;
    public boolean isNeedAddress;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }
}
