/*
 * Flowable source that fetches acquirable items for a filter. It adds them to a product list
 * supplied by the caller, stores the whole list and resolves unknown users. It then emits the
 * list, excluding filtered ids, once the inner request chain completes. Errors from the inner
 * chain fail the outer flow through ErrorPropagator.
 */
package app.trade;

import io.reactivex.functions.Action;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Function;

import com.raltarex.retrofit.DexRetrofit;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.pelnomex.QPP.apis.MarketApi;
import com.pelnomex.QPP.apis.request.market.QueryAcquirableItemListBody;
import com.pelnomex.QPP.apis.response.market.QueryAcquirableItemListResponse;
import com.pelnomex.QPP.beans.UnknownResult;
import com.pelnomex.QPP.beans.caches.SearchProductCache;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;

import java.util.ArrayList;
import java.util.List;

public final class ProductListLoader implements FlowableOnSubscribe<List<Product>> {
    public final BarterPresenter presenter;
    public final SearchProductCache filterCache;
    /**
     * This list belongs to the caller and is extended in place with the fetched items.
     */
    public final ArrayList products;

    public ProductListLoader(BarterPresenter barterPresenter, SearchProductCache searchProductCache, ArrayList arrayList) {
        this.presenter = barterPresenter;
        this.filterCache = searchProductCache;
        this.products = arrayList;
    }

    @Override
    public final void subscribe(final FlowableEmitter<List<Product>> emitter) throws Exception {
        // The request body is built from the filter cache, and the inner chain is subscribed
        // inside subscribe, so each outer subscription sends its own request.
        Flowable request = DexRetrofit.asApi(MarketApi.class).queryAcquirableItemList(QueryAcquirableItemListBody.create(this.filterCache));
        Function saveItems = new Function() {
            @Override
            public final Object apply(Object o) throws Exception {
                QueryAcquirableItemListResponse response = (QueryAcquirableItemListResponse) o;
                ProductListLoader loader = ProductListLoader.this;
                ArrayList products = loader.products;
                if (response.isValidate()) {
                    // Products already in the list are stored again together with the new ones,
                    // because the whole list is written.
                    products.addAll(Product.parse(response.getItemList()));
                    DataBase.edit().writeOrUpdateProducts(products);
                    List<Long> unKnownUsers = response.getUnKnownUsers();
                    // Only unknown users are resolved here; the other two categories are passed as
                    // empty lists.
                    return loader.presenter.observeUnknownResult(UnknownResult.create(new ArrayList<>(), unKnownUsers, new ArrayList<>()));
                }
                // An invalid response adds nothing, but the chain still completes, so the emitted
                // list holds only the caller's products.
                return Flowable.just(response);
            }
        };
        // The result is emitted only on completion, after every inner emission has been handled.
        request.flatMap(saveItems).doOnComplete(new Action() {
            @Override
            public final void run() throws Exception {
                // Collections2.filter returns a live view; copying it into an ArrayList fixes the
                // result. For example, products with ids 1, 2 and 3 and filter ids [2] emit the
                // products with ids 1 and 3.
                ArrayList arrayList = new ArrayList(Collections2.filter(ProductListLoader.this.products, new Predicate() {
                    @Override
                    public final boolean apply(Object obj) {
                        Product product = (Product) obj;
                        List<Long> filterIDs = ProductListLoader.this.filterCache.getFilterIDs();
                        // Null entries are dropped, along with any product whose id is in the
                        // filter list.
                        return product != null && !filterIDs.contains(product.getId());
                    }
                }));
                emitter.onNext(arrayList);
                emitter.onComplete();
            }
        }).doOnError(new ErrorPropagator(emitter)).subscribe();
    }
}
