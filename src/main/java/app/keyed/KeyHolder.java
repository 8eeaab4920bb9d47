/*
 * Abstract BaseResult that also carries a final key of type K, which may be null.
 */
package app.keyed;

import app.base.BaseResult;

import androidx.annotation.Nullable;

public abstract class KeyHolder<K, T> extends BaseResult<T> {
    public final K key;

    public KeyHolder(@Nullable K key) {
        this.key = key;
    }

    @Nullable
    public K getKey() {
        return key;
    }

}
