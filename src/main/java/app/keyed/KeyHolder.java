package app.keyed;

import app.base.BaseResult;

import app.annotation.Nullable2;

/**
 * A result that carries a key fixed at construction. The key may be null.
 */
public abstract class KeyHolder<K, T> extends BaseResult<T> {
    public final K key;

    public KeyHolder(@Nullable2 K key) {
        this.key = key;
    }

    @Nullable2
    public K getKey() {
        return key;
    }

}
