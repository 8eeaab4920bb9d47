/*
 * Keeps the app-wide badge counts in one lazily created singleton and paints them on bound views.
 * refreshCountsFromServer fetches four counts in parallel and delivers them on the main thread.
 * The static setters and refreshTotalBadge store counts and push them to the views and to
 * registered listeners. Every bind, flag change or refresh recomputes all eight slots from the
 * four counts, the stored new-shop-order flag and the sketch switch, so slots hold no numbers of
 * their own. Views are held weakly, and release disposes the pending request and removes every
 * drawn badge.
 */
package app.common;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.module.discount.data.Response;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import alderio.MessageCountApi;
import app.http.ApiClient;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 角标管理：未读消息、待付款订单等数量（MessageCountApi），绘制在绑定的视图右上角
 */
public class BadgeManager {
    public static final String KEY_PUSH_MESSAGE_COUNT = "KEY_PUSH_MESSAGE_COUNT";
    public static final String KEY_CHAT_MESSAGE_COUNT = "KEY_CHAT_MESSAGE_COUNT";
    public static final String KEY_UNPAID_ORDER_COUNT = "KEY_UNPAID_ORDER_COUNT";
    public static final String KEY_SPECIAL_ORDER_COUNT = "KEY_SPECIAL_ORDER_COUNT";
    /**
     * Preference key of the new-shop-order flag; the flag is read from AppPreferences each time
     * instead of being kept in a field, unlike the four counts.
     */
    public static final String KEY_HAS_MEW_SHOP_ORDER = "KEY_HAS_MEW_SHOP_ORDER";

    /** Badge slots, in the order of the badges array. */
    private static final int SKETCH = 0, TOTAL = 1, SHOP_PENDING = 2, ORDER = 3, SPECIAL_ORDER = 4,
            MESSAGE = 5, SHOP_ORDER = 6, UNPAID = 7;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built manager to
     * other threads.
     */
    private static volatile BadgeManager instance;

    /**
     * The index is a slot constant; a null entry means no view is bound to that slot.
     */
    public final BadgeView[] badges = new BadgeView[8];
    public final List<OnBadgeCountChangeListener> listeners = new ArrayList<>();
    public Disposable subscription;
    public int pushCount, chatCount, unpaidCount, specialOrderCount;
    /**
     * Starts true, so a bound sketch badge shows a dot until hideSketchBadge is called; nothing
     * here sets it back to true.
     */
    public boolean sketchBadgeVisible = true;

    public static BadgeManager getInstance() {
        if (instance == null) {
            synchronized (BadgeManager.class) {
                if (instance == null) instance = new BadgeManager();
            }
        }
        return instance;
    }

    public static class BadgeCount {
        public String key;
        public int count;

        public BadgeCount(String key, int count) {
            this.key = key;
            this.count = count;
        }
    }

    public interface OnBadgeCountChangeListener {
        /**
         * @param count the new count; for KEY_HAS_MEW_SHOP_ORDER, -1 means a new shop order was flagged and 0 that the flag was cleared
         */
        void onBadgeCountChanged(String key, int count);
    }

    public static void setSubscription(BadgeManager manager, Disposable disposable) {
        // A newer request replaces a running one.
        if (manager.subscription != null) manager.subscription.dispose();
        manager.subscription = disposable;
    }

    public static void setPushCount(BadgeManager manager, int count) {
        manager.pushCount = count;
    }

    public static void setChatCount(BadgeManager manager, int count) {
        manager.chatCount = count;
    }

    public static void setUnpaidCount(BadgeManager manager, int count) {
        manager.unpaidCount = count;
    }

    public static void setSpecialOrderCount(BadgeManager manager, int count) {
        manager.specialOrderCount = count;
    }

    public static void refreshTotalBadge(BadgeManager manager) {
        // The views are updated first; then listeners hear all four count keys, even those whose
        // count did not change.
        manager.updateBadges();
        manager.notifyListeners(KEY_PUSH_MESSAGE_COUNT, manager.pushCount);
        manager.notifyListeners(KEY_CHAT_MESSAGE_COUNT, manager.chatCount);
        manager.notifyListeners(KEY_UNPAID_ORDER_COUNT, manager.unpaidCount);
        manager.notifyListeners(KEY_SPECIAL_ORDER_COUNT, manager.specialOrderCount);
    }

    /**
     * 从服务器获取各项数量，未登录时不请求
     */
    public void refreshCountsFromServer() {
        UserManager userManager = UserManager.getInstance();
        // A logged-out user gets no request, and the counts keep their current values.
        if (!userManager.isLoggedIn()) return;
        String userId = userManager.getUserId();
        MessageCountApi api = ApiClient.getInstance().create2(MessageCountApi.class);
        // zip waits for all four answers and emits one list in the order push, chat, unpaid,
        // special. An error in any request, as opposed to an unsuccessful response, ends the whole
        // zip with that error.
        Observable.zip(
                api.getUnreadSysMsgCount(userId).map(r -> toCount(KEY_PUSH_MESSAGE_COUNT, r)),
                api.getUnreadChatMsgCount(userId).map(r -> toCount(KEY_CHAT_MESSAGE_COUNT, r)),
                api.getUnpaidShopOrderCount(userId).map(r -> toCount(KEY_UNPAID_ORDER_COUNT, r)),
                api.getUnpaidSpecialOrderCount(userId).map(r -> toCount(KEY_SPECIAL_ORDER_COUNT, r)),
                (push, chat, unpaid, special) -> {
                    List<BadgeCount> counts = new ArrayList<>();
                    counts.add(push);
                    counts.add(chat);
                    counts.add(unpaid);
                    counts.add(special);
                    return counts;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CountListSubscriber(this));
    }

    private static BadgeCount toCount(String key, Response<Integer> response) {
        // A failed or empty answer counts as 0 rather than failing the other counts.
        Integer count = response.isSuccessful() ? response.getResult() : null;
        return new BadgeCount(key, count != null ? count : 0);
    }

    public void release() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
        // Every slot is detached and emptied; the listeners list is left as it is.
        for (int i = 0; i < badges.length; i++) {
            if (badges[i] != null) badges[i].detach();
            badges[i] = null;
        }
    }

    /**
     * 退出登录时清除所有角标
     */
    public void clearAllDots() {
        pushCount = chatCount = unpaidCount = specialOrderCount = 0;
        // Because the flag is cleared through the preference alone, no KEY_HAS_MEW_SHOP_ORDER
        // notice is sent; listeners hear only the four count keys.
        AppPreferences.getInstance().putBoolean2(KEY_HAS_MEW_SHOP_ORDER, false);
        refreshTotalBadge(this);
    }

    public void clearPushCount() {
        pushCount = 0;
        refreshTotalBadge(this);
    }

    public void hideSketchBadge() {
        sketchBadgeVisible = false;
        updateBadges();
    }

    public void markNewShopOrder() {
        AppPreferences.getInstance().putBoolean2(KEY_HAS_MEW_SHOP_ORDER, true);
        updateBadges();
        // -1 signals that the flag was set, the same value the shop slots use for a dot.
        notifyListeners(KEY_HAS_MEW_SHOP_ORDER, -1);
    }

    public void clearNewShopOrderFlag() {
        AppPreferences.getInstance().putBoolean2(KEY_HAS_MEW_SHOP_ORDER, false);
        updateBadges();
        notifyListeners(KEY_HAS_MEW_SHOP_ORDER, 0);
    }

    public boolean hasNewShopOrder() {
        return AppPreferences.getInstance().getBoolean(KEY_HAS_MEW_SHOP_ORDER);
    }

    public void bindSketchBadge(View view) {
        bind(SKETCH, view);
    }

    public void bindTotalBadge(View view) {
        bind(TOTAL, view);
    }

    public void bindShopPendingBadge(View view) {
        bind(SHOP_PENDING, view);
    }

    public void bindOrderBadge(View view) {
        bind(ORDER, view);
    }

    public void bindSpecialOrderBadge(View view) {
        bind(SPECIAL_ORDER, view);
    }

    public void bindMessageBadge(View view) {
        bind(MESSAGE, view);
    }

    public void bindShopOrderBadge(View view) {
        bind(SHOP_ORDER, view);
    }

    public void bindUnpaidBadge(View view) {
        bind(UNPAID, view);
    }

    public void addOnBadgeCountChangeListener(OnBadgeCountChangeListener listener) {
        // A null listener and one already registered are ignored, so each listener is called once
        // per change.
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeOnBadgeCountChangeListener(OnBadgeCountChangeListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners(String key, int count) {
        // A copy, so a listener may unregister itself while being notified.
        Observable.fromIterable(new ArrayList<>(listeners)).subscribe(new KeyedCountSubscriber(this, key, count));
    }

    private void bind(int slot, View view) {
        // The old drawable leaves its view's overlay before the slot is replaced; a null view just
        // empties the slot.
        if (badges[slot] != null) badges[slot].detach();
        badges[slot] = view == null ? null : new BadgeView(view);
        // Recomputing every slot shows the current state on the new view at once.
        updateBadges();
    }

    /**
     * Count shown in each slot: a positive number, 0 for none, or -1 for a plain dot.
     */
    private int badgeValue(int slot) {
        boolean newShopOrder = hasNewShopOrder();
        switch (slot) {
            case SKETCH:
                return sketchBadgeVisible ? -1 : 0;
            case TOTAL:
                int total = pushCount + chatCount + unpaidCount + specialOrderCount;
                // For example, push 2 and chat 1 give 3; when all counts are 0, a set
                // new-shop-order flag gives a dot (-1), otherwise nothing.
                return total > 0 ? total : newShopOrder ? -1 : 0;
            case SHOP_PENDING:
            case SHOP_ORDER:
                return newShopOrder ? -1 : 0;
            case ORDER:
            case UNPAID:
                // ORDER and UNPAID show the same unpaid count; the shop-order flag does not reach
                // them.
                return unpaidCount;
            case SPECIAL_ORDER:
                return specialOrderCount;
            case MESSAGE:
                return pushCount + chatCount;
            default:
                return 0;
        }
    }

    private void updateBadges() {
        for (int i = 0; i < badges.length; i++) {
            // Called from binds and count changes alike; it changes view overlays, so it belongs
            // on the main thread.
            if (badges[i] != null) badges[i].setValue(badgeValue(i));
        }
    }

    /**
     * A red dot or number drawn in the top-right corner of a view's overlay.
     */
    private static class BadgeView extends Drawable {
        /**
         * Held weakly, so a badge does not keep its view alive; once the view is collected,
         * setValue and draw do nothing.
         */
        private final WeakReference<View> viewRef;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;
        private int value;
        private boolean attached;

        BadgeView(View view) {
            viewRef = new WeakReference<>(view);
            density = view.getResources().getDisplayMetrics().density;
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(10 * density);
        }

        void setValue(int value) {
            View view = viewRef.get();
            if (view == null) return;
            this.value = value;
            // The drawable sits in the overlay only while its value is non-zero; attached makes
            // sure it is added or removed once.
            if (value != 0 && !attached) {
                view.getOverlay().add(this);
                attached = true;
            } else if (value == 0 && attached) {
                detach();
            }
            // invalidate redraws with the new value, which also covers a change between two
            // non-zero values.
            view.invalidate();
        }

        void detach() {
            View view = viewRef.get();
            if (view != null && attached) view.getOverlay().remove(this);
            attached = false;
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            View view = viewRef.get();
            if (view == null || value == 0) return;
            // A dot has a 4dp radius and a number an 8dp one, inset 4dp from the top and right. At
            // density 2 on a 100px-wide view, a number is centred at (76, 24) with radius 16.
            float radius = (value < 0 ? 4 : 8) * density;
            float cx = view.getWidth() - radius - 4 * density;
            float cy = radius + 4 * density;
            paint.setColor(Color.RED);
            canvas.drawCircle(cx, cy, radius, paint);
            if (value > 0) {
                paint.setColor(Color.WHITE);
                String text = value > 99 ? "99+" : String.valueOf(value);
                // Subtracting half of descent plus ascent puts the text's vertical middle on cy;
                // counts over 99 read 99+.
                canvas.drawText(text, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT, because only a circle is drawn and everything around it stays
            // transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
