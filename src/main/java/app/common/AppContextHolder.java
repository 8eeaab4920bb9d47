package app.common;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 获取 App 的 Context 实例对象
 */
public class AppContextHolder {
    public static Application application;

    /**
     * 初始化 Application
     *
     * @param application Application
     */
    public static void setApplication(@NonNull Application application) {
        AppContextHolder.application = application;
    }

    /**
     * @return 返回 Application
     */
    @NonNull
    public static Context getApplication() {
        // Returns whatever setApplication stored, so setApplication must run first. ChartHelper
        // reads this while its fields are initialised.
        return AppContextHolder.application;
    }
}
