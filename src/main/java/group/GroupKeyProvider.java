/*
 * Supplies the string key under which items with equal values are grouped together.
 */
package group;

/**
 * An item that belongs to a group; the key is used by CollectionUtils.mapGroups/collectByKey.
 */
public interface GroupKeyProvider {

    String groupBy();
}
