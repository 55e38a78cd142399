/*
 * Receives the outcome of a market search and updates the presenter and its view. On success it
 * stores the result size and a MarketList built with the given result type in the cache. It then
 * shows the count as the empty-state text, hides loading and notifies the view if it implements
 * ServiceCallbacks. On failure it shows the cache's current size instead and passes the exception
 * to the view.
 */
package app.trade;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.caches.SearchMarketCache;
import com.pelnomex.QPP.beans.caches.list.MarketList;
import com.pelnomex.QPP.beans.caches.list.SearchList;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.exceptions.DexException;

import app.listener.ServiceCallbacks;
import app.trade2.ProductPresenter;

import java.util.List;

public final class MarketSearchSubscriber extends SimpleSubscriber<List<BarterInfo>> {
    public final BarterPresenter presenter;
    public final SearchList.ResultType resultType;
    public final SearchMarketCache cache;
    /**
     * Takes a ProductPresenter but keeps it only as a BarterPresenter.
     */
    public MarketSearchSubscriber(ProductPresenter presenter, SearchMarketCache cache, SearchList.ResultType resultType) {
        this.presenter = presenter;
        this.cache = cache;
        this.resultType = resultType;
    }
    @Override
    public void onFailure(DexException exception) {
        // No new result is stored on failure, so the text shows whatever size the cache already
        // held.
        int count = cache.getSize();
        String text = String.valueOf(count);
        presenter.updateEmptyState(text);
        presenter.hideViewLoading();
        // Views that don't implement ServiceCallbacks are skipped silently once loading is hidden.
        if(presenter.view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) presenter.view).onDexError61(exception);
        }
    }

    @Override
    public void onSuccess(List<BarterInfo> barterInfoList) {
        // The size and result list are stored before the view is told, so onMarketSearchComplete reads
        // the updated cache.
        cache.setResultSize(barterInfoList.size());
        MarketList marketList = MarketList.create(barterInfoList, resultType);
        cache.setResult(marketList);
        int count = barterInfoList.size();
        String text = String.valueOf(count);
        presenter.updateEmptyState(text);
        presenter.hideViewLoading();
        if(presenter.view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) presenter.view).onMarketSearchComplete(cache);
        }
    }
}
