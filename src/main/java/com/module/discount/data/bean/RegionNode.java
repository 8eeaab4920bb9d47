/*
 * Holds one level of a region hierarchy: its regions in sorted order, the selected position with
 * that region's name, and a scroll offset that is only stored and returned. select moves one level
 * down by returning the chosen region's children.
 */
package com.module.discount.data.bean;

import java.util.Collections;
import java.util.List;

public class RegionNode
{
    public List<Region> regions;
    public String name;
    public int selectedPosition;
    public int scrollOffset;

    /**
     * Sorts the passed list in place by Region's natural order, so the caller's list is reordered
     * too; setRegions stores a list without sorting.
     */
    public RegionNode(List<Region> list) {
        this.regions = list;
        if (regions != null) {
            Collections.sort(this.regions);
        }
    }

    public String getName() {
        return name;
    }

    public List<Region> getRegions() {
        return regions;
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Stores position before checking the list, so even a null or empty list records it; otherwise
     * position must lie between 0 and size − 1 or get throws.
     */
    public List<Region> select(int position) {
        selectedPosition = position;
        if (regions == null || regions.isEmpty()) {
            name = null;
            return null;
        }

        name = regions.get(selectedPosition).getName();
        return regions.get(selectedPosition).getChildren();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegions(List<Region> regions) {
        this.regions = regions;
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
