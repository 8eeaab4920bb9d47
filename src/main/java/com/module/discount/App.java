/*
 * Process-wide setup run once in onCreate: lifecycle tracking, the notification channel on Android
 * O and later, the shared image strategy and view binder listener installed into their singletons,
 * the map SDK, crash reporting, the WebSocket client and push registration. Push alias state
 * follows the login state read at startup.
 */
package com.module.discount;

import binding.ViewBinderProvider;

import app.core.ImageLoader;
import app.core.ImageRequests;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.multidex.MultiDexApplication;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.concurrent.TimeUnit;

import app.bootstrap.ActivityLifecycleTracker;
import app.bootstrap.ViewBinderFactory;

import app.common.AppContextHolder;
import app.common.UserManager;

import errors.DefaultExHandler;

import app.http.ApiClient;

import tools.Logger;

import websocket.WebSocketUtils;

public class App extends MultiDexApplication {
  public static final String notificationChannelId = "NOTIFICATION_CHANNEL_ID";

  //全局默认加载图片策略
  public static final ImageLoader.ImageLoadStrategy imageLoader = (context, view, url)
      -> ImageRequests.load(context, url)
      .withDefaultOptions().withPlaceholderRes(R.drawable.ic_account_black).withErrorRes(R.drawable.ic_account_black)
      .into(view);

  public static final ViewBinderProvider.Listener defaultInterceptor = new ViewBinderFactory();

  private void registerLifecycleCallbacks() {
    registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
  }

  @Override
  public void onCreate() {
    super.onCreate();
    registerLifecycleCallbacks();
    // NotificationChannel exists only from API 26, so older releases skip this step.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      createNotificationChannel();
    }

    //各种工具类初始化
    AppContextHolder.setApplication(this);
    ButterKnife.setDebug(false);
    ImageLoader.getInstance().setStrategy(imageLoader);
    ViewBinderProvider.getInstance().setListener(defaultInterceptor);
    SDKInitializer.initialize(this);

    //bugly 崩溃统计，上传
    CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    // Every error passed to this handler is only logged under the GlobalError tag.
    DefaultExHandler.setHandler(error -> {
      Logger.error("GlobalError", error);

    });

    // The WebSocket client shares the HTTP client from ApiClient and uses a three-second interval.
    WebSocketUtils.init(new WebSocketUtils.Config.Builder()
        .client(ApiClient.getInstance().getClient())
        .url("ws://api.shop.example:8082/ws")
        .interval(3, TimeUnit.SECONDS)
        .build());

    JPushInterface.setDebugMode(false);
    JPushInterface.init(this);
    // The same int argument goes to both alias calls, and the user ID is read from UserManager
    // only at this moment, so a login after startup is not reflected by this code.
    if (UserManager.getInstance().isLoggedIn()) {
      JPushInterface.setAlias(this, 1902344, UserManager.getInstance().getUserId());
    } else {
      JPushInterface.deleteAlias(this, 1902344);
    }
  }

  @RequiresApi(api = Build.VERSION_CODES.O)
  private void createNotificationChannel() {
    // Running this on every launch adds no duplicates, since creating a channel whose ID already
    // exists still leaves one channel with that ID.
    NotificationChannel notificationChannel = new NotificationChannel(notificationChannelId,
        getString(R.string.channel_name),
        NotificationManager.IMPORTANCE_HIGH);
    notificationChannel.enableLights(true);
    notificationChannel.enableVibration(true);

    NotificationManager notificationManager =
        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    // getSystemService may return null, in which case no channel is registered.
    if (notificationManager != null) {
      notificationManager.createNotificationChannel(notificationChannel);
    }
  }
}
