/*
 * Holds one badge key and count. For each listener the source emits, it calls onBadgeCountChanged
 * with that pair, so one change reaches every listener in the stream.
 */
package app.common;

import subscriber.BaseSubscriber;

public class KeyedCountSubscriber extends BaseSubscriber<BadgeManager.OnBadgeCountChangeListener> {
    public final BadgeManager manager;

    public final String key;

    public final int count;

    public KeyedCountSubscriber(BadgeManager manager, String key, int count) {
        this.manager = manager;
        this.key = key;
        this.count = count;
    }

    @Override
    public void onNext(BadgeManager.OnBadgeCountChangeListener listener) {
        listener.onBadgeCountChanged(key, count);
    }
}
