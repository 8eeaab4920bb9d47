/*
 * A process-wide singleton map from string keys to weakly held values. A cached object can be
 * collected once nothing else refers to it, and get then returns null. Cleared references stay in
 * the map until remove or clear drops them.
 */
package app.common;

import app.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 缓存有些要长期使用的对象
 */
public class WeakCache {
    public static volatile WeakCache instance;
    public final Map<String, WeakReference<Object>> cache = new HashMap<>();

    public static WeakCache getInstance() {
        if (instance == null) {
            synchronized (WeakCache.class) {
                // Double-checked locking; the volatile field makes the fully built instance
                // visible to other threads.
                if (instance == null) {
                    instance = new WeakCache();
                }
            }
        }
        return instance;
    }

    /**
     * 添加至缓存
     */
    public void put(String key, Object value) {
        // Null or empty keys and null values are ignored silently, and an existing key is
        // overwritten.
        if (StringUtils.isNotEmpty(key) && value != null) {
            WeakReference<Object> entry = new WeakReference<>(value);
            cache.put(key, entry);
        }
    }

    /**
     * 移除缓存
     */
    public void remove(String key) {
        if (StringUtils.isNotEmpty(key)) {
            cache.remove(key);
        }
    }

    public void clear() {
        cache.clear();
    }

    public <T> T get(String key) {
        // The cast is unchecked, so a stored object of another type fails with a
        // ClassCastException where the caller assigns it.
        return (T) getRaw(key);
    }

    public Object getRaw(String key) {
        if (StringUtils.isNotEmpty(key)) {
            WeakReference<Object> reference = cache.get(key);
            if (reference != null) {
                // Returns null once the object has been collected, the same as for an unknown key.
                return reference.get();
            }
        }
        return null;
    }
}
