package app.trade;

import io.reactivex.functions.Function;

import androidx.annotation.NonNull;


import com.pelnomex.QPP.database.bean.products.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * Returns a new ArrayList built from the products and a DigitProductFilter.
 */
public final class ListCopier implements Function<List<Product>,List<Object>> {

    /**
     * Always returns a new mutable ArrayList, so callers can change it without touching the input
     * list.
     */
    @Override
    public List<Object> apply(@NonNull List<Product> products) throws Exception {
        return new ArrayList<>(com.google.common.collect.Collections2.filter(products, new DigitProductFilter()));
    }
}
