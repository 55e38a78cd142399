/*
 * Consumer for a stream error. It ignores the Throwable and stores the product list captured at
 * construction in the cache as a SEARCH-type ProductList, so the cache holds that list even when
 * the search failed.
 */
package app.trade2;

import io.reactivex.functions.Consumer;

import com.pelnomex.QPP.beans.caches.SearchProductCache;
import com.pelnomex.QPP.beans.caches.list.ProductList;
import com.pelnomex.QPP.beans.caches.list.SearchList;

import java.util.ArrayList;

public final class SearchResultConsumer implements Consumer 
{
  public final SearchProductCache cache;
  public final ArrayList products;

  public SearchResultConsumer(SearchProductCache cache, ArrayList products)
  {
    this.cache = cache;
    this.products = products;
  }

  @Override
  public final void accept(Object o) throws Exception
  {
    Throwable thr = (Throwable) o;
    SearchProductCache cache = this.cache;
    ArrayList newResults = this.products;

    ProductList result = ProductList.create(newResults, SearchList.ResultType.SEARCH);
    cache.setResult(result);
  }
}
