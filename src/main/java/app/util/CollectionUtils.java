/*
 * Collection helpers: null-tolerant list creation and checks, int-array boxing, and grouping.
 * collectByKey buckets items by GroupKeyProvider.groupBy() in first-seen order, and mapGroups
 * feeds each bucket to a GroupMapper and concatenates the rows it returns.
 */
package app.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import group.GroupKeyProvider;

/**
 * 集合工具
 */
public final class CollectionUtils {

    /** Maps one group (its key and its items) to the rows that represent it. */
    public interface GroupMapper<T, R> {
        List<R> map(String key, List<T> group);
    }

    private CollectionUtils() {
    }

    /** A modifiable list; empty for null. */
    @SafeVarargs
    public static <T> List<T> asList(T... array) {
        // Copied into an ArrayList because Arrays.asList is fixed-size and would reject add and
        // remove.
        return array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array));
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static List<Integer> toIntegerList(int[] array) {
        List<Integer> list = new ArrayList<>();
        if (array != null) {
            for (int value : array) {
                list.add(value);
            }
        }
        return list;
    }

    /** The items grouped by groupBy(), groups and items in their first-seen order. */
    public static <T extends GroupKeyProvider> Map<String, List<T>> collectByKey(List<T> items) {
        // LinkedHashMap keeps group keys in the order each key first appears.
        Map<String, List<T>> map = new LinkedHashMap<>();
        if (items != null) {
            for (T item : items) {
                // Example: items keyed A, B, A give {A=[first, third], B=[second]}. A null key is
                // allowed and forms its own group.
                List<T> group = map.get(item.groupBy());
                if (group == null) {
                    group = new ArrayList<>();
                    map.put(item.groupBy(), group);
                }
                group.add(item);
            }
        }
        return map;
    }

    /** Groups the items and concatenates what the mapper returns for each group. */
    public static <T extends GroupKeyProvider, R> List<R> mapGroups(List<T> items,
                                                                    GroupMapper<T, R> mapper) {
        // Example: groups A and B whose mapper returns [header, x] and [header, y] give [header,
        // x, header, y].
        List<R> result = new ArrayList<>();
        for (Map.Entry<String, List<T>> entry : collectByKey(items).entrySet()) {
            List<R> rows = mapper.map(entry.getKey(), entry.getValue());
            // A group whose mapper returns null contributes no rows.
            if (rows != null) {
                result.addAll(rows);
            }
        }
        return result;
    }
}
