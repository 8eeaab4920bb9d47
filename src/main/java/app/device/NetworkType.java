/*
 * Lists connection kinds and maps a telephony subtype to a mobile generation.
 */
package app.device;

import android.telephony.TelephonyManager;

/**
 * 网络类型
 */
public enum NetworkType {
    /**
     * fromSubtype never returns NONE or WIFI.
     */
    NONE, WIFI, MOBILE_2G, MOBILE_3G, MOBILE_4G;

    /**
     * 由 TelephonyManager.NETWORK_TYPE_* 得到移动网络的代数；未知的子类型按 3G 计
     */
    public static NetworkType fromSubtype(int telephonySubtype) {
        switch (telephonySubtype) {
            // For example, NETWORK_TYPE_EDGE falls into this group and yields MOBILE_2G.
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return MOBILE_2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            // NR is grouped with LTE, so it also reports MOBILE_4G.
            case TelephonyManager.NETWORK_TYPE_NR:
                return MOBILE_4G;
            // For example, UMTS and HSPA are not listed, so they land here as MOBILE_3G.
            default:
                return MOBILE_3G;
        }
    }
}
