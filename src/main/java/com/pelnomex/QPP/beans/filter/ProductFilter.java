/*
 * Wraps a list of product kinds as the filter for the product market and exposes the kinds or
 * their integer values.
 */
package com.pelnomex.QPP.beans.filter;

import com.pelnomex.QPP.enums.MarketType;
import com.pelnomex.QPP.enums.ProductKind;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ProductFilter implements ICommodityFilter<List<ProductKind>> {

    private List<ProductKind> kinds = new ArrayList<>();

    /**
     * Filter : 可搜尋 Product 的屬性
     */
    public static ProductFilter create(List<ProductKind> kinds) {
        ProductFilter filter = new ProductFilter();
        // The given list itself is kept, so later changes to it show through getKinds.
        filter.kinds = kinds;
        return filter;
    }

    public final List<ProductKind> getKinds() {
        return this.kinds;
    }

    /**
     * Maps each kind to getValue in list order; a null list gives a new empty list.
     */
    public final List<Integer> getKindValues() {

        if (this.kinds != null) {
            return this.kinds.stream().map(ProductKind::getValue).collect(Collectors.toList());
        }

        return new ArrayList<>();
    }

    @Override
    public final MarketType getType() {
        return MarketType.PRODUCT;
    }
}
