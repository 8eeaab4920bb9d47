package app.common;

import observer.BaseObserver;

public class KeyedCountSubscriber extends BaseObserver<BadgeManager.OnBadgeChangeListener> {
    public final BadgeManager manager;

    public final String key;

    public final int count;

    public KeyedCountSubscriber(BadgeManager manager, String key, int count) {
        this.manager = manager;
        this.key = key;
        this.count = count;
    }

    @Override
    public void onNext(BadgeManager.OnBadgeChangeListener listener) {
        listener.onBadgeChanged(key, count);
    }
}
