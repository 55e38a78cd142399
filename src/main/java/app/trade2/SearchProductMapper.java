/*
 * Turns a fuzzy name-search response into the SearchProductCache given at construction. It parses
 * the item list into products and records the response's total size and those products as a SEARCH
 * result list. It then saves the products to the database and returns the same cache instance.
 */
package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.apis.response.item.ItemSelectByNameFuzzyResponse;
import com.pelnomex.QPP.beans.caches.SearchCache;
import com.pelnomex.QPP.beans.caches.SearchProductCache;
import com.pelnomex.QPP.beans.caches.list.ProductList;
import com.pelnomex.QPP.beans.caches.list.SearchList;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;

import java.util.List;

public final class SearchProductMapper implements Function {

    public SearchProductMapper(SearchProductCache cache) {
        this.cache = cache;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        ItemSelectByNameFuzzyResponse response = (ItemSelectByNameFuzzyResponse) obj;

        List<Product> products = Product.parse(response.getItemList());
        // The total comes from the response's own size field, not from counting the parsed
        // products.
        int totalSize = response.getSize();

        SearchCache cache = this.cache;
        cache.setResultSize(totalSize);
        cache.setResult(ProductList.create(products, SearchList.ResultType.SEARCH));

        DataBase.edit().writeOrUpdateProducts(products);

        // The cache is changed in place and returned, not copied, so every holder of this cache
        // sees the new result.
        return cache;
    }

    public final SearchProductCache cache;
}
