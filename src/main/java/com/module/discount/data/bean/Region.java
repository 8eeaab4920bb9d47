/*
 * Holds one region node with its name, a hot flag and nested child regions, so a tree of regions
 * can be walked level by level and sorted by name.
 */
package com.module.discount.data.bean;

import androidx.annotation.NonNull;

import java.text.Collator;
import java.util.List;
import java.util.Locale;

/**
 * 省/市/区 node parsed from assets/cities.json ({name, hot, children}).
 */
public class Region implements Comparable<Region> {
    /**
     * One collator for Locale.CHINA is shared by all instances, so names compare by that locale's
     * collation rules rather than by raw char values.
     */
    private static final Collator COLLATOR = Collator.getInstance(Locale.CHINA);

    public String       name;
    public boolean      hot;
    public List<Region> children;

    public Region() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public List<Region> getChildren() {
        return children;
    }

    public void setChildren(List<Region> children) {
        this.children = children;
    }

    public boolean hasChildren() {
        // Returns false both for a null list and for an empty one, so a leaf node may carry
        // either.
        return children != null && !children.isEmpty();
    }

    /**
     * 按名称 (拼音) 排序; a null name sorts last.
     */
    @Override
    public int compareTo(@NonNull Region o) {
        if (name == null || o.name == null) {
            // Example: a null name against "A" gives 1, "A" against a null name gives -1, and two
            // null names give 0.
            return name == null ? (o.name == null ? 0 : 1) : -1;
        }
        return COLLATOR.compare(name, o.name);
    }
}
