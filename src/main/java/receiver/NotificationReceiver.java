/*
 * Registers itself for connectivity broadcasts on behalf of one ChatInputListener. On each
 * broadcast it tells the listener whether the active network is connected, and unregister stops
 * delivery.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches connectivity for the chat screen and reports it to the registered listener.
 */
public class NotificationReceiver extends BroadcastReceiver {
    public ChatInputListener listener;

    public void register(Context context, ChatInputListener listener) {
        // Does nothing while a listener is held, so the receiver is never registered twice.
        if (context == null || this.listener != null) return;
        this.listener = listener;
        // The sticky CONNECTIVITY_ACTION broadcast reports the current state right away.
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregister(Context context) {
        if (context == null || listener == null) return;
        // Cleared before unregistering, so a broadcast already queued finds no listener and is
        // ignored.
        listener = null;
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null) return;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A missing manager or no active network reports false.
        listener.setNetworkError(info != null && info.isConnected());
    }
}
