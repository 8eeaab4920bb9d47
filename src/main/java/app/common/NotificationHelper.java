/*
 * A fluent wrapper around NotificationCompat.Builder, preset with the app name as title, all
 * default alerts, the app icon as both small and large icon, and the ongoing and auto-cancel
 * flags. Each setter changes the shared builder and returns this for chaining. show builds the
 * notification and posts it under the given id, and cancel removes a notification by id.
 */
package app.common;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.module.discount.R;

public class NotificationHelper {

    public final Context context;
    public NotificationManagerCompat notificationManager;
    public NotificationCompat.Builder builder;

    public NotificationHelper(Context context){
        this.context = context;
        builder = new NotificationCompat.Builder(context, "NOTIFICATION_CHANNEL_ID")
                .setContentTitle(context.getString(R.string.app_name))//设置通知标题
                .setDefaults(-1)//使用全部默认提醒效果
                .setSmallIcon(R.drawable.ic_app_icon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),R.drawable.ic_app_icon))//设置大图标
                .setOngoing(true)
                .setAutoCancel(true);
    }

    public static NotificationHelper create(Context context){
        return new NotificationHelper(context);
    }

    public NotificationHelper setTitle(String title){
        builder.setContentTitle(title);
        return this;
    }

    public NotificationHelper setContentText(String text){
        builder.setContentText(text);
        return this;
    }

    /**
     * 设置默认提醒效果
     */
    public NotificationHelper setDefaults2(int def){
        builder.setDefaults(def);
        return this;
    }

    /**
     * 设置小图标
     */
    public NotificationHelper setSmallIcon2(@DrawableRes int icon){
        builder.setSmallIcon(icon);
        return this;
    }

    public NotificationHelper setLargeIcon2(Bitmap bitmap){
        builder.setLargeIcon(bitmap);
        return this;
    }

    public NotificationHelper setContentIntent(PendingIntent pendingIntent){
        builder.setContentIntent(pendingIntent);
        return this;
    }

    /**
     * notificationManager is assigned only in show, so cancel does nothing on a helper that has
     * never shown a notification.
     */
    public void cancel(int notificationId){
        if(notificationManager != null){
            notificationManager.cancel(notificationId);
        }
    }

    public void show(int notificationId){
        notificationManager = NotificationManagerCompat.from(context);
        // The notification is rebuilt on every call, so setter changes between calls take effect;
        // posting again with the same id replaces the earlier notification.
        notificationManager.notify(notificationId,builder.build());
    }
}
