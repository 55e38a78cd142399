/*
 * Folds one search response into caller-owned lists and returns the search cache. A valid plain or
 * fuzzy item search response appends its unknown user ids and parsed products, and only the fuzzy
 * response also sets the cache's result size. Invalid responses and other response types change
 * nothing, yet the cache is still returned.
 */
package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.apis.response.ApiResponse;
import com.pelnomex.QPP.apis.response.item.ItemSelectByNameFuzzyResponse;
import com.pelnomex.QPP.apis.response.item.ItemSelectResponse;
import com.pelnomex.QPP.beans.caches.SearchProductCache;
import com.pelnomex.QPP.database.bean.products.Product;

import java.util.ArrayList;
import java.util.List;

public class SearchResultMapper implements Function
{
    /**
     * Both lists are appended to and never cleared, so applying this to several responses
     * accumulates all of their ids and products.
     */
    public final ArrayList unknownUserIds;
    public final ArrayList products;
    public final SearchProductCache searchCache;

    public SearchResultMapper(ArrayList unknownUserIds, ArrayList products, SearchProductCache searchCache)
    {
        this.unknownUserIds = unknownUserIds;
        this.products = products;
        this.searchCache = searchCache;
    }

    // 收集未知使用者 ID 與查得的商品，並回傳搜尋快取
    @Override
    public Object apply(Object o) throws Exception
    {
        ApiResponse result = (ApiResponse) o;
        List<Product> productList;
        if (result.isValidate())
        {
            if (result instanceof ItemSelectResponse)
            {
                ItemSelectResponse itemSearchResult = (ItemSelectResponse) result;
                unknownUserIds.addAll(itemSearchResult.getUnKnowUserIDs());
                productList = Product.parse(itemSearchResult.getItemList());

                products.addAll(productList);
            }
            else if (result instanceof ItemSelectByNameFuzzyResponse)
            {
                ItemSelectByNameFuzzyResponse itemSearchResult = (ItemSelectByNameFuzzyResponse) result;
                unknownUserIds.addAll(itemSearchResult.getUnKnowUserIDs());
                productList = Product.parse(itemSearchResult.getItemList());

                searchCache.setResultSize(itemSearchResult.getSize());
                products.addAll(productList);
            }
        }

        // Products are not put into the cache here; the caller reads them from the products list.
        return searchCache;
    }
}
