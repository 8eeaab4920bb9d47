/*
 * Every call returns the same empty DataService; the context and employCode arguments are not
 * used.
 */
package dataservice;

import android.content.Context;

/**
 * 数据服务工厂：进程内共用一个实例
 */
public final class DataServiceFactory {
    private static final DataService INSTANCE = new DataService() {
    };

    private DataServiceFactory() {
    }

    public static DataService getInstance(Context context, String employCode) {
        return INSTANCE;
    }
}
