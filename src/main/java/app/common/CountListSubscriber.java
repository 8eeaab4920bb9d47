/*
 * Takes a list of badge counts and copies each one into the matching BadgeManager field, chosen by
 * its string key. It then has the manager work out the total badge again. The Disposable received
 * on subscribe is handed to the manager, so the manager holds the subscription.
 */
package app.common;

import java.util.List;

import subscriber.BaseSubscriber;

import io.reactivex.disposables.Disposable;

public class CountListSubscriber extends BaseSubscriber<List<BadgeManager.BadgeCount>> {
    public final BadgeManager manager;

    public CountListSubscriber(BadgeManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        BadgeManager.setSubscription(manager, disposable);
    }

    @Override
    public void onNext(List<BadgeManager.BadgeCount> list) {
        for (BadgeManager.BadgeCount badge : list) {
            // Keys not listed here are ignored. If a key appears twice, the later entry wins,
            // because each write replaces the field.
            switch (badge.key) {
                case "KEY_PUSH_MESSAGE_COUNT":
                    BadgeManager.setPushCount(manager, badge.count);
                    break;
                case "KEY_CHAT_MESSAGE_COUNT":
                    BadgeManager.setChatCount(manager, badge.count);
                    break;
                case "KEY_UNPAID_ORDER_COUNT":
                    BadgeManager.setUnpaidCount(manager, badge.count);
                    break;
                case "KEY_SPECIAL_ORDER_COUNT":
                    BadgeManager.setSpecialOrderCount(manager, badge.count);
                    break;
            }
        }
        // Runs once after the whole list, so the total reflects every update; an empty list still
        // triggers it.
        BadgeManager.refreshTotalBadge(manager);
    }
}
