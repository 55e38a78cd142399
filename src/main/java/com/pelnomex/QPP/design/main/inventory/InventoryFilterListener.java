/*
 * Interface for applying a ProductFilter to an inventory or clearing the current filter.
 */
package com.pelnomex.QPP.design.main.inventory;

import com.pelnomex.QPP.beans.filter.ProductFilter;

public interface InventoryFilterListener {
    void applyFilter(ProductFilter filter);

    void resetFilter();
}
