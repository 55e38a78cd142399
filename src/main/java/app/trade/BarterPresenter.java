package app.trade;

import app.market.MarketListener;
import app.trade2.LaunchTagSyncSource;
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
    public final void loadBarterListByUser(long uid) {
        // The view is released before the new request starts.
        releaseView();
        // Searching by seller: the market type is NONE and only the target uid narrows the query.
        final SearchMarketCache cache = SearchMarketCache.create(MarketType.NONE);
        cache.setTargetUid(uid);
        fetchBarterList(cache, new SimpleSubscriber<List<BarterInfo>>("getMarketBarterListByUser") {
            @Override
            public void onSuccess(List<BarterInfo> list) {
                MarketList marketList = MarketList.create(list);
                cache.setResult(marketList);
                // The stored result size comes from the list length, so an empty list gives a size
                // of 0.
                cache.setResultSize(list.size());
                String size = String.valueOf(cache.getSize());
                BasePresenter2 presenter = BarterPresenter.this;
                // On success the empty state is updated before the view is called; on failure it
                // is updated after.
                presenter.updateEmptyState(size);
                presenter.hideLoading();
                LoadingListener view = presenter.view;
                if (view instanceof MarketListener) {
                    ((MarketListener) view).onBarterListLoaded(cache);
                }
            }

            @Override
            public void onFailure(DexException dexException) {
                BasePresenter2 presenter = BarterPresenter.this;
                presenter.hideLoading();
                LoadingListener view = presenter.view;
                if (view instanceof MarketListener) {
                    ((MarketListener) view).onBarterListFailed(dexException);
                }
                presenter.updateEmptyState(String.valueOf(cache.getSize()));
            }
        });
    }

    public final void loadLaunchProducts(String keyword, final boolean needSyncTags) {
        // needSyncTags goes to both the local source and the later tag sync, so the two stages see
        // the same flag.
        FlowableObserveOn observed = db.e_2.a(new LaunchProductsSource(keyword, needSyncTags), BackpressureStrategy.BUFFER).j(eb.a_2.a());
        gb.g_2 showResult = new gb.g_2() {
            @Override
            public final void accept(Object o) throws Exception {
                SearchProductsResult result = (SearchProductsResult) o;
                BasePresenter2 presenter = BarterPresenter.this;
                presenter.hideLoading();
                LoadingListener view = presenter.view;
                if (view instanceof MarketListener) {
                    ((MarketListener) view).onLaunchProductsLoaded(result);
                }
            }
        };
        // showResult shows local results first; the tag check below delivers its own list later
        // through onLaunchProductsChecked.
        db.e_2 withResult = new io.reactivex.internal.operators.flowable.g_2<>(observed, showResult, Functions.d, Functions.c);
        db.u_2 ioScheduler = lb.a_2.b;
        db.e_2 onIo = withResult.j(ioScheduler);
        gb.o_2 syncTags = new gb.o_2() {
            @Override
            public final Object apply_2(Object o) throws Exception {
                SearchProductsResult result = (SearchProductsResult) o;
                // The sync works on its own copy of the unchecked products, not on the result's
                // list.
                ArrayList list = new ArrayList<>(result.getUnCheckedProducts());
                FlowableCreate create = db.e_2.a(new LaunchTagSyncSource(BarterPresenter.this, list, needSyncTags), BackpressureStrategy.BUFFER);
                LaunchProductMapper mapper = new LaunchProductMapper();
                return new io.reactivex.internal.operators.flowable.o_2<>(create, mapper);
            }
        };
        int bufferSize = db.e_2.a_5;
        onIo.f(syncTags, false, bufferSize, bufferSize).j(eb.a_2.a()).o(ioScheduler).m(new SimpleSubscriber<List<Product>>("searchLaunchProducts") {
            @Override
            public void onSuccess(List<Product> list) {
                LoadingListener view = BarterPresenter.this.view;
                if (view instanceof MarketListener) {
                    ((MarketListener) view).onLaunchProductsChecked(list);
                }
            }
        });
    }

    /**
     * Three steps run in order: update timestamp, trade info, then the BarterInfo update.
     */
    public final FlowableOnErrorReturn buildTradeUpdateFlow(long barterSn) {
        db.e_2 request = DexRetrofit.asApi(MarketApi.class).queryMarketTradeUpdateTimestamp(QueryMarketTradeUpdateTimestampBody.create(barterSn));
        int bufferSize = db.e_2.a_5;
        // An error in any step skips the later ones.
        db.e_2 updates = request.f(new TradeTimestampMapper(this, barterSn, 0), false, bufferSize, bufferSize)
                .f(new TradeInfoMapper(this), false, bufferSize, bufferSize)
                .f(new BarterInfoUpdater(this, barterSn), false, bufferSize, bufferSize);
        BarterInfoFetcher fallback = new BarterInfoFetcher(barterSn);
        // On any error the flow emits BarterInfoFetcher's value, so callers receive a BarterInfo
        // rather than an error.
        return new FlowableOnErrorReturn<>(updates, fallback);
    }

    public final void fetchBarterList(SearchMarketCache searchMarketCache, SimpleSubscriber<List<BarterInfo>> simpleSubscriber) {
        db.e_2<QueryMarketListBySellerResponse> request = DexRetrofit.asApi(MarketApi.class)
                .queryMarketListBySeller(QueryMarketListBySellerBody.create(searchMarketCache));
        gb.o_2 loadTrades = new gb.o_2() {
            @Override
            public final Object apply_2(Object o) throws Exception {
                MarketListResponse response = (MarketListResponse) o;
                // An invalid response yields an empty list, which still passes through
                // BarterInfoSaver and reaches onSuccess.
                if (response.isValidate()) {
                    List<MarketTrade> marketTrades = response.getMarketTrades();
                    UnknownResult unknownResult = response.getUnknownResult();
                    // Unknown references in the response are resolved before BarterListMapper
                    // builds the list from marketTrades.
                    FlowableCreate create = BarterPresenter.this.fetchUnknownResult(unknownResult);
                    BarterListMapper mapper = new BarterListMapper(marketTrades);
                    return new io.reactivex.internal.operators.flowable.o_2<>(create, mapper);
                }
                return db.e_2.h(new ArrayList<>());
            }
        };
        int bufferSize = db.e_2.a_5;
        db.e_2 trades = request.f(loadTrades, false, bufferSize, bufferSize);
        // The list is saved before the subscriber gets it.
        BarterInfoSaver saver = new BarterInfoSaver();
        new io.reactivex.internal.operators.flowable.o_2<>(trades, saver).o(lb.a_2.b).j(eb.a_2.a()).m(simpleSubscriber);
    }

    public final void pollTradeUpdates(long barterSn) {
        FlowableOnErrorReturn updates = buildTradeUpdateFlow(barterSn);
        BarterChangeBroadcaster broadcaster = new BarterChangeBroadcaster(barterSn);
        // The broadcast runs for every emitted BarterInfo, including the fallback value when the
        // update steps fail.
        db.e_2 notified = new io.reactivex.internal.operators.flowable.g_2<>(updates, broadcaster, Functions.d, Functions.c);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        notified.b(200L).l();
    }
}
