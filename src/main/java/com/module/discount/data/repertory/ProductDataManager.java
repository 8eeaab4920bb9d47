/*
 * Keeps one shared in-memory product list behind a lazily created singleton. putProducts replaces
 * the list's contents, and getRandomProducts draws up to two distinct items from it. getInstance
 * uses double-checked locking on the class, and the volatile field makes the fully built instance
 * visible to other threads.
 */
package com.module.discount.data.repertory;

import com.module.discount.data.bean.Product;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

public class ProductDataManager {

    /**
     * Final, so the reference never changes; putProducts swaps the contents in place, so anyone
     * holding this list sees the new items.
     */
    public final List<Product> mProducts = new ArrayList<>();
    public volatile static ProductDataManager mInstance;

    // 获得单例实例
    public static ProductDataManager getInstance() {
        if (mInstance == null) {
            synchronized (ProductDataManager.class) {
                if (mInstance == null) {
                    mInstance = new ProductDataManager();
                }
            }
        }
        return mInstance;
    }

    // 随机取两个不重复的商品
    public List<Product> getRandomProducts() {
        List<Product> pairs = new ArrayList<>();
        if (mProducts.isEmpty()) {
            return pairs;
        }

        Random random = new Random();
        // Draws random indices until it holds min(2, distinct count) products that differ by
        // equals, so a list with one distinct product yields a one-item result.
        int distinct = new HashSet<>(mProducts).size();
        while (pairs.size() < Math.min(2, distinct)) {
            Product product = mProducts.get(random.nextInt(mProducts.size()));
            if (!pairs.contains(product)) {
                pairs.add(product);
            }
        }

        return pairs;
    }

    public List<Product> getdifferentProducts(){
        ArrayList<Product> pairs = new ArrayList<>();
        if (mProducts.isEmpty()){
            return pairs;
        }
        return pairs;

    }

    public void putProducts(List<Product> products) {
        // Null or empty input leaves the current products untouched rather than clearing them.
        if (products == null || products.isEmpty()) return;
        mProducts.clear();
        mProducts.addAll(products);
    }
}
