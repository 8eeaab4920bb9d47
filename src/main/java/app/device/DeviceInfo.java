/*
 * Collects telephony and Wi-Fi identifiers once into a lazily created shared instance and
 * normalizes them into fixed-width strings. The constructor passes IMEI and IMSI through setters
 * that pad or truncate them, and reads the MAC directly. The getters then put fifteen zeros in
 * place of anything missing, so getDeviceKey and getShortDeviceId always have a full 15-character
 * IMEI to cut from. The static helpers report the active network type and the current locale
 * without touching the instance.
 */
package app.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * 设备信息
 */

public class DeviceInfo {

    /**
     * MAC地址
     */
    public String macAddress;

    /**
     * 默认的Mac地址，防止读取MAC地址为null
     */
    public final static String DEFAULT_MAC = "00:00:00:00:00:00";

    /**
     * 唯一识别码
     */
    public String imei;

    public String imsi;

    public static DeviceInfo instance;

    /**
     * If any call throws, the exception is printed and the fields after it stay null; the finally
     * block still guarantees a non-empty macAddress.
     */
    public DeviceInfo(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(
                    Context.TELEPHONY_SERVICE);
            setImei(tm.getDeviceId());
            setImsi(tm.getSubscriberId());
            //获取MAC地址
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            macAddress = info.getMacAddress();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            //防止读取MAC地址为null的情况
            if (TextUtils.isEmpty(macAddress)) {
                macAddress = DEFAULT_MAC;
            }
        }
    }

    /**
     * The context passed on the first call builds the instance; contexts passed on later calls are
     * ignored.
     */
    public static DeviceInfo getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo(context);
        }
        return instance;
    }

    /**
     * Null or empty becomes fifteen zeros and is stored back, so the result is always 15
     * characters.
     */
    public String getImei() {
        if (TextUtils.isEmpty(imei)) {
            imei = "000000000000000";
        }
        return imei;
    }

    /**
     * Joins IMEI and IMSI with a bar, e.g. "350120000000000|460010000000000", so the key always
     * has at least 16 characters.
     */
    public String getDeviceKey() {
        String key = this.getImei() + "|";
        String imsi = getImsi();
        if (TextUtils.isEmpty(imsi)) {
            key += "000000000000000";
        } else {
            key += imsi;
        }
        return key;
    }

    public String getMacAddress2() {
        return macAddress;
    }

    public String getImsi() {
        if (TextUtils.isEmpty(imsi)) {
            imsi = "000000000000000";
        }
        return imsi;
    }

    /**
     * 设置imei，非数字字符替换为0，并补齐或截断为15位
     */
    public void setImei(String imei) {
        if (imei != null) {
            // Every byte outside ASCII '0'..'9' (48..57) becomes '0'; e.g. "35-12AB" becomes
            // "3501200", then padding and cutting give "350120000000000".
            byte[] s = imei.getBytes();
            for (int i = 0; i < s.length; i++) {
                if (s[i] < 48 || s[i] > 57) {
                    s[i] = 48;
                }
            }
            imei = new String(s) + "000000000000000";
            imei = imei.substring(0, 15);
        }
        this.imei = imei;
    }

    /**
     * 返回设备编号
     */
    public static String getShortDeviceId(Context context) {
        // The first 8 characters always exist because getImei never returns fewer than 15, so this
        // is always the first 8 IMEI characters.
        return getInstance(context).getDeviceKey().substring(0, 8);
    }

    /**
     * 设置imsi，补齐或截断为15位
     */
    public void setImsi(String imsi) {
        if (imsi != null) {
            // Unlike setImei there is no digit filtering; "46001" becomes "460010000000000" and
            // longer values are cut to 15.
            imsi = imsi + "000000000000000";
            imsi = imsi.substring(0, 15);
        }

        this.imsi = imsi;
    }

    /**
     * 得到网络类型
     */
    public static NetworkType getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            // Mobile links are mapped by their subtype through NetworkType.fromSubtype; no active
            // network, any other link type, or any exception gives NONE.
            if ((info != null) && (info.getType() == ConnectivityManager.TYPE_MOBILE)) {
                return NetworkType.fromSubtype(info.getSubtype());
            }
            if ((info != null) && (info.getType() == ConnectivityManager.TYPE_WIFI)) {
                return NetworkType.WIFI;
            }

            return NetworkType.NONE;
        } catch (Exception e) {
            return NetworkType.NONE;
        }
    }

    /**
     * Returns "" for a null context or if reading the configuration throws; otherwise the Locale's
     * toString form, e.g. "zh_CN".
     */
    public static String getLocale(Context ctx) {
        String locale = "";
        if (ctx == null) {
            return locale;
        }
        try {
            locale = ctx.getResources().getConfiguration().locale.toString();
        } catch (Throwable e) {
        }
        return locale;
    }


}
