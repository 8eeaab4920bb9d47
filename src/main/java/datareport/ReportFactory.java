/*
 * Builds the report and data service objects and returns null for a null context. The reporter is
 * the shared DataReportClient, with employCode used as its productId.
 */
package datareport;

import android.content.Context;

import dataservice.DataService;
import dataservice.DataServiceFactory;

/**
 * 上报服务工厂类
 */
public class ReportFactory {

    /**
     * 创建上报服务
     */
    public static DataReporter createDataReporter(Context context, String employCode) {
        if (context == null) {
            return null;
        }
        // Because getInstance keeps the first instance, a different employCode on a later call has
        // no effect.
        return DataReportClient.getInstance(context, employCode);
    }

    public static String getDefaultKey() {
        return null;
    }

    /**
     * 创建数据服务
     */
    public static DataService createDataService(Context context, String employCode) {
        if (context == null) {
            return null;
        }
        return DataServiceFactory.getInstance(context, employCode);
    }
}
