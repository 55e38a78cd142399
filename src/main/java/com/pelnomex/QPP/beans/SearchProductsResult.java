/*
 * Tracks a product search through three collections: the matched results, a queue of products
 * still waiting to be checked, and the products already checked. Callers drain the queue with
 * addAlreadyCheckProducts, then poll isUnCheckedFinish or isEmpty to decide when the search is
 * done.
 */
package com.pelnomex.QPP.beans;

import com.pelnomex.QPP.database.bean.products.Product;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class SearchProductsResult implements Serializable {
    private List<Product> results;
    private List<Product> others = new ArrayList<>();
    /**
     * create replaces this queue with its argument; isEmpty and isUnCheckedFinish need it to be
     * non-null.
     */
    private Queue<Product> unCheckedProducts = new LinkedList<>();
    /**
     * Starts as true and changes only through setNeedSyncTags.
     */
    private boolean isNeedSyncTags = true;

    public static SearchProductsResult create(List<Product> results, Queue<Product> unCheckedProducts) {
        SearchProductsResult result = new SearchProductsResult();
        result.results = results;
        result.unCheckedProducts = unCheckedProducts;

        return result;
    }

    /**
     * Moves a batch from the unchecked queue into others. Removal relies on Product's equals, and
     * products that were not in the queue are still appended to others.
     */
    public void addAlreadyCheckProducts(List<Product> list) {
        this.others.addAll(list);
        if (this.unCheckedProducts != null) {
            this.unCheckedProducts.removeAll(list);
        }
    }

    public List<Product> getResults() {
        return results;
    }

    public Queue<Product> getUnCheckedProducts() {
        return unCheckedProducts;
    }

    /**
     * Returns false while anything is left unchecked, even if results is empty. Only after that
     * are null or empty results treated as empty.
     */
    public boolean isEmpty() {
        if (this.unCheckedProducts.size() > 0) {

            return false;
        } else {
            return this.results == null || this.results.size() == 0;
        }
    }

    public boolean isNeedSyncTags() {
        return this.isNeedSyncTags;
    }

    public boolean isUnCheckedFinish() {
        return this.unCheckedProducts.size() == 0;
    }

    public void setNeedSyncTags(boolean needSyncTags) {
        this.isNeedSyncTags = needSyncTags;
    }
}
