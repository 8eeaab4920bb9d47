/*
 * Each list item reports an integer type, which the adapter reads item by item.
 */
package model;

/**
 * An item of a sectioned list; SectionedAdapter compares the type with its section type.
 */
public interface SectionItem {

    int getType();
}
