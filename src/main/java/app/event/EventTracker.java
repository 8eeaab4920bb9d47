/*
 * Wraps the default EventBus so that callers pass only tags: post builds a TaggedValue, and
 * register and unregister are guarded calls. With plain @Subscribe handlers, as in the presenters,
 * delivery runs on the posting thread before post returns.
 */
package app.event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import app.common.TaggedValue;

/**
 * EventBus 封装：事件是带标签的 TaggedValue，接收方用 hasTag 区分
 */
public final class EventTracker {

    private EventTracker() {
    }

    /**
     * Registers the subscriber once; an object without @Subscribe methods is ignored.
     */
    public static void register(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        // EventBus refuses a second register of the same object, so this check turns repeats into
        // no-ops; a null subscriber is skipped as well.
        if (subscriber == null || bus.isRegistered(subscriber)) {
            return;
        }
        try {
            bus.register(subscriber);
        } catch (EventBusException ignored) {
            // No subscriber methods: nothing to deliver to this object.
        }
    }

    public static void unregister(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (subscriber != null && bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }

    public static void post(String tag) {
        EventBus.getDefault().post(TaggedValue.ofTag(tag));
    }

    public static void post(String tag, Object payload) {
        EventBus.getDefault().post(TaggedValue.of(tag, payload));
    }
}
