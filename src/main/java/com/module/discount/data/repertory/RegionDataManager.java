/*
 * Drives a region picker over a region tree parsed from the cities.json asset. The level being
 * browsed is a RegionNode. push saves the current node with its scroll offset on a stack and moves
 * into the children of the chosen item, and pop restores the last saved node. getNodes and
 * getNodeNames expose the saved path as an array of at least three slots. Construction, and every
 * getRegions call, resets the current node to the top level with its first item selected and drops
 * the stack.
 */
package com.module.discount.data.repertory;

import com.google.gson.reflect.TypeToken;

import app.util.AssetUtils;

import com.module.discount.data.bean.Region;
import com.module.discount.data.bean.RegionNode;

import java.util.List;
import java.util.Stack;

import app.common.JsonUtils;

public class RegionDataManager {
    public List<Region> mRegions;

    // 栈结构缓存上次的状态
    public Stack<RegionNode> mSnapshots;

    // 当前节点
    public RegionNode mCurrentNode;

    public RegionDataManager() {
        ensureRegions();
    }

    /**
     * Parses the asset only once, but every call rebuilds the top-level node and clears the saved
     * path, so getRegions also resets navigation.
     */
    private void ensureRegions() {
        if (mRegions == null) {
            String cities = AssetUtils.readAssetAsString("cities.json");
            mRegions = JsonUtils.parse(cities, new TypeToken<List<Region>>() {
            }.getType());
        }

        mCurrentNode = new RegionNode(mRegions);
        mCurrentNode.select(0);

        mSnapshots = null;
    }

    public String[] getNodeNames() {
        RegionNode[] nodes = getNodes();
        String[] names = new String[nodes.length];
        for (int i = 0; i < nodes.length; i++) {
            // Null slots map to empty strings, so the result never contains null.
            names[i] = nodes[i] == null ? "" : nodes[i].getName();
        }
        return names;
    }

    public RegionNode[] getNodes() {
        RegionNode[] array = new RegionNode[3];
        // Stack.toArray fills the three-slot array from the oldest entry upward and leaves unused
        // slots null, so two saved nodes give [top, second, null]. With more than three saved
        // nodes it returns a new, larger array.
        return mSnapshots == null || mSnapshots.empty() ? array : mSnapshots.toArray(array);
    }

    public List<Region> getRegions() {
        ensureRegions();
        return mRegions;
    }

    /**
     * 返回是否为空
     *
     * @return true 为空
     */
    public boolean nodeEmpty() {
        return mSnapshots == null || mSnapshots.empty();
    }

    /**
     * 弹出当前节点
     *
     * @return 是否成功弹出
     */
    public boolean pop() {
        if (mSnapshots == null || mSnapshots.empty()) return false;

        // The popped node replaces the current one, which drops the child level that push created;
        // the scroll offset saved by push comes back with it.
        mCurrentNode = mSnapshots.pop();

        return mCurrentNode != null;
    }

    /**
     * 添加节点信息
     *
     * @param position 当前所选的下标
     * @param offset   当前的滚动位移
     */
    public boolean push(int position, int offset) {
        // The offset is stored on the node before it is saved, so pop later returns the node with
        // its scroll position.
        mCurrentNode.setScrollOffset(offset);

        if (mSnapshots == null) mSnapshots = new Stack<>();

        // 当前节点已在栈中时不再重复添加
        if(mSnapshots.contains(mCurrentNode)){
            return false;
        }

        mSnapshots.push(mCurrentNode);

        // select returns the chosen item's children. A null or empty list still becomes the new
        // current node, and the false return tells the caller there is no deeper level.
        List<Region> regions = mCurrentNode.select(position);

        // 以当前所选节点创建新节点
        mCurrentNode = new RegionNode(regions);
        mCurrentNode.select(0);

        return regions != null && !regions.isEmpty();
    }

    public RegionNode getCurrentNode() {
        return mCurrentNode;
    }
}
