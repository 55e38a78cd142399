/*
 * Bundles one inventory query outcome: the product IDs, the loaded products, a DataState and a
 * sync flag, all set once through create. Callers check isDataLost to see whether the state
 * reached LOADED, and isEmpty to see whether any IDs came back.
 */
package com.pelnomex.QPP.beans;

import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.enums.DataState;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InventoryResult implements Serializable {
    private DataState state = DataState.NONE;
    private List<Product> products;
    private Long[] pids;
    private boolean isSynced;

    public static InventoryResult create(Long[] pids, List<Product> products, DataState state, boolean isSynced) {
        InventoryResult result = new InventoryResult();
        result.pids = pids;
        result.products = products;
        result.state = state;
        result.isSynced = isSynced;
        return result;
    }

    /**
     * Returns a new mutable list on each call, so callers can change it without affecting the
     * stored array. pids must be non-null here and in isEmpty.
     */
    public List<Long> getPids() {
        return new ArrayList<>(Arrays.asList(pids));
    }

    public List<Product> getProducts() {
        return this.products;
    }

    /**
     * Any state other than LOADED counts as lost data, including the default NONE.
     */
    public boolean isDataLost() {
        return this.state != DataState.LOADED;
    }

    public boolean isEmpty() {
        return this.pids.length == 0;
    }

    public boolean isSynced() {
        return this.isSynced;
    }
}
