/*
 * Presenter that loads barter and launch-product data through reactive chains that combine network
 * calls, database writes and view callbacks. Each load toggles the view's loading state and hands
 * results to the view only when the view implements ServiceCallbacks. Network and database work
 * run on the computation scheduler, and results come back on the Android main thread.
 * fetchBarterList is shared: loadBarterListByUser gives it a subscriber that stores the list in a
 * SearchMarketCache. pollTradeUpdates uses buildTradeUpdateFlow to refresh one barter and then
 * broadcast the change.
 */
package app.trade;

import io.reactivex.internal.operators.flowable.FlowableDoOnEach;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.functions.Function;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import app.listener.ServiceCallbacks;
import app.billing.LoadingListener;

import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.apis.MarketApi;
import com.pelnomex.QPP.apis.beans.MarketTrade;
import com.pelnomex.QPP.apis.request.market.QueryMarketListBySellerBody;
import com.pelnomex.QPP.apis.request.market.QueryMarketTradeUpdateTimestampBody;
import com.pelnomex.QPP.apis.response.market.MarketListResponse;
import com.pelnomex.QPP.apis.response.market.QueryMarketListBySellerResponse;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.SearchProductsResult;
import com.pelnomex.QPP.beans.UnknownResult;
import com.pelnomex.QPP.beans.caches.SearchMarketCache;
import com.pelnomex.QPP.beans.caches.list.MarketList;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.enums.MarketType;
import com.pelnomex.QPP.exceptions.DexException;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.flowable.FlowableObserveOn;
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BarterPresenter<Listener> extends ChatRoomLoader<Listener> {
    /**
     * Shows the loading state, fetches the barters listed by the given user, and reports them to
     * the view as a market search result held in a cache.
     */
    public final void loadBarterListByUser(long uid) {
        showViewLoading();
        // MarketType.NONE together with a target uid makes the request body select listings by
        // seller.
        final SearchMarketCache cache = SearchMarketCache.create(MarketType.NONE);
        cache.setTargetUid(uid);
        fetchBarterList(cache, new SimpleSubscriber<List<BarterInfo>>("getMarketBarterListByUser") {
            @Override
            public void onSuccess(List<BarterInfo> list) {
                MarketList marketList = MarketList.create(list);
                cache.setResult(marketList);
                cache.setResultSize(list.size());
                String size = String.valueOf(cache.getSize());
                BasePresenter2 presenter = BarterPresenter.this;
                // The empty state receives the cache size as a string, for example "0" when the
                // user has no barters.
                presenter.updateEmptyState(size);
                presenter.hideViewLoading();
                LoadingListener view = presenter.view;
                if (view instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) view).onMarketSearched(cache);
                }
            }

            @Override
            public void onFailure(DexException dexException) {
                // On failure the loading state is hidden and the error is reported first; the
                // empty state is then refreshed from whatever the cache already held.
                BasePresenter2 presenter = BarterPresenter.this;
                presenter.hideViewLoading();
                LoadingListener view = presenter.view;
                if (view instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) view).onDexError9(dexException);
                }
                presenter.updateEmptyState(String.valueOf(cache.getSize()));
            }
        });
    }

    /**
     * Reads launch products for the keyword from the database and shows them at once, then runs a
     * second stage on a worker thread whose product list is sent to the view as an update.
     */
    public final void loadLaunchProducts(String keyword, final boolean needSyncTags) {
        // Nothing inside LaunchProductsSource picks a thread, so the database read runs on the
        // scheduler given by the subscribeOn call at the end of the chain.
        Flowable observed = Flowable.create(new LaunchProductsSource(keyword, needSyncTags), BackpressureStrategy.BUFFER).observeOn(AndroidSchedulers.mainThread());
        Consumer showResult = new Consumer() {
            @Override
            public final void accept(Object o) throws Exception {
                SearchProductsResult result = (SearchProductsResult) o;
                BasePresenter2 presenter = BarterPresenter.this;
                presenter.hideViewLoading();
                LoadingListener view = presenter.view;
                if (view instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) view).onProductsSearched2(result);
                }
            }
        };
        // The first result reaches the view on the main thread before the chain moves on to the
        // follow-up stage.
        Flowable withResult = new FlowableDoOnEach<>(observed, showResult, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
        Scheduler ioScheduler = Schedulers.computation();
        // Despite its name, ioScheduler is the computation scheduler, so the follow-up stage runs
        // there.
        Flowable onIo = withResult.observeOn(ioScheduler);
        Function syncTags = new Function() {
            @Override
            public final Object apply(Object o) throws Exception {
                SearchProductsResult result = (SearchProductsResult) o;
                // The unchecked products are copied into a new list, so the later stage does not
                // change the list held by the result.
                ArrayList list = new ArrayList<>(result.getUnCheckedProducts());
                Flowable create = Flowable.create(new app.trade2.ProductListLoader(BarterPresenter.this, list, needSyncTags), BackpressureStrategy.BUFFER);
                ListCopier mapper = new ListCopier();
                return new FlowableMap<>(create, mapper);
            }
        };
        int bufferSize = Flowable.bufferSize();
        // Both maxConcurrency and prefetch are set to the default buffer size, and delayErrors is
        // false, so an inner error ends the chain right away.
        onIo.flatMap(syncTags, false, bufferSize, bufferSize).observeOn(AndroidSchedulers.mainThread()).subscribeOn(ioScheduler).subscribe(new SimpleSubscriber<List<Product>>("searchLaunchProducts") {
            @Override
            public void onSuccess(List<Product> list) {
                LoadingListener view = BarterPresenter.this.view;
                if (view instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) view).onProductsUpdated2(list);
                }
            }
        });
    }

    /**
     * Builds the flow that refreshes one barter: it requests the trade update timestamp, then
     * chains three dependent steps. Each step runs only after the previous step emits.
     */
    public final FlowableOnErrorReturn buildTradeUpdateFlow(long barterSn) {
        Flowable request = DexRetrofit.asApi(MarketApi.class).queryMarketTradeUpdateTimestamp(QueryMarketTradeUpdateTimestampBody.create(barterSn));
        int bufferSize = Flowable.bufferSize();
        Flowable updates = request.flatMap(new MarketTradeQueryMapper(this, barterSn, 0), false, bufferSize, bufferSize)
                .flatMap(new BarterInfoLoader(this), false, bufferSize, bufferSize)
                .flatMap(new BarterRequestZipper(this, barterSn), false, bufferSize, bufferSize);
        // Any error from the request or from the three steps is turned into a normal value by
        // BarterInfoFetcher for the same barterSn, so the returned flow completes instead of
        // failing.
        BarterInfoFetcher fallback = new BarterInfoFetcher(barterSn);
        return new FlowableOnErrorReturn<>(updates, fallback);
    }

    /**
     * Queries the listings of the seller described by the cache, resolves unknown references, then
     * parses and stores the trades before passing the BarterInfo list to the caller's subscriber.
     */
    public final void fetchBarterList(SearchMarketCache searchMarketCache, SimpleSubscriber<List<BarterInfo>> simpleSubscriber) {
        Flowable<QueryMarketListBySellerResponse> request = DexRetrofit.asApi(MarketApi.class)
                .queryMarketListBySeller(QueryMarketListBySellerBody.create(searchMarketCache));
        Function loadTrades = new Function() {
            @Override
            public final Object apply(Object o) throws Exception {
                MarketListResponse response = (MarketListResponse) o;
                // An invalid response does not raise an error; it becomes an empty list, which is
                // then parsed and saved as an empty BarterInfo list.
                if (response.isValidate()) {
                    List<MarketTrade> marketTrades = response.getMarketTrades();
                    UnknownResult unknownResult = response.getUnknownResult();
                    // Unknown references in the response are resolved before the mapper
                    // builds the list from marketTrades.
                    Flowable create = BarterPresenter.this.fetchUnknownResult(unknownResult);
                    // justFunction replaces each value the unknown-result flow emits with the same
                    // marketTrades list, so the flow emits only after the unknown references are
                    // handled.
                    Function mapper = Functions.justFunction(marketTrades);
                    return new FlowableMap<>(create, mapper);
                }
                return Flowable.just(new ArrayList<>());
            }
        };
        int bufferSize = Flowable.bufferSize();
        Flowable trades = request.flatMap(loadTrades, false, bufferSize, bufferSize);
        BarterInfoSaver saver = new BarterInfoSaver();
        // Parsing and the database write run on the computation scheduler; the subscriber's
        // callbacks run on the main thread, where it can touch the view.
        new FlowableMap<>(trades, saver).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(simpleSubscriber);
    }

    /**
     * Starts a fire-and-forget refresh of one barter, broadcasting a change notice for each
     * refreshed value.
     */
    public final void pollTradeUpdates(long barterSn) {
        Flowable updates = buildTradeUpdateFlow(barterSn);
        BarterChangeBroadcaster broadcaster = new BarterChangeBroadcaster(barterSn);
        // The broadcast happens when each item passes this step, which comes before the delay, so
        // the notice does not wait the 200 ms.
        Flowable notified = new FlowableDoOnEach<>(updates, broadcaster, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // subscribe() takes no callbacks; the flow exists only for the broadcast side effect.
        notified.delay(200L, unit).subscribe();
    }
}
