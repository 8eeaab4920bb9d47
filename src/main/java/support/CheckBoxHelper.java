/*
 * Holds one possibly null value; of and ofNullable build the same thing. ifPresent runs the
 * consumer only for a non-null value, and orElse substitutes the fallback otherwise.
 */
package support;

import androidx.core.util.Consumer;

/**
 * java.util.Optional 的简化版（Optional 需要 API 24）；of 也接受 null
 */
public final class CheckBoxHelper<T> {

    private final T value;

    private CheckBoxHelper(T value) {
        this.value = value;
    }

    public static <T> CheckBoxHelper<T> of(T value) {
        return new CheckBoxHelper<>(value);
    }

    public static <T> CheckBoxHelper<T> ofNullable(T value) {
        return new CheckBoxHelper<>(value);
    }

    public void ifPresent(Consumer<? super T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }

    public T orElse(T other) {
        // orElse(null) on an empty holder returns null.
        return value != null ? value : other;
    }
}
