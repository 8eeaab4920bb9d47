/*
 * Holds a null test shaped to be passed as a method reference wherever a predicate is expected.
 */
package app.util;

/**
 * Method references for rx filters, e.g. {@code filter(PredicateUtils::isNotNull)}.
 */
public final class PredicateUtils {

    private PredicateUtils() {
    }

    public static <T> boolean isNotNull(T t) {
        return t != null;
    }
}
