/*
 * Flat-map step that announces a trade change with two local broadcasts, then returns a server
 * config fetch on the io scheduler that emits the trade itself. The first broadcast says whether
 * the waiting trade list is empty. The second carries the completion flag and the trade's mid
 * height.
 */
package app.trade;

import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelnomex.QPP.beans.caches.trade.TradeSearchResult;
import com.pelnomex.QPP.database.bean.safetrade.Trade;

import storage.AppContextHolder;
import app.state.SyncBroadcastManager;
import app.trade2.ProductLoader;
import io.reactivex.functions.Function;

public final class TradeChangeNotifier implements Function {

    public final TradeSearchResult trades;
    public final TradeAcceptor owner;

    public TradeChangeNotifier(TradeAcceptor syncPresenter, TradeSearchResult list) {
        owner = syncPresenter;
        trades = list;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        Trade trade = (Trade) o;
        SyncBroadcastManager.getInstance();
        Context context = AppContextHolder.context;
        boolean isTradeListEmpty = trades.isEmpty();
        Bundle bundle = new Bundle();
        bundle.putBoolean("trade_list_is_empty", isTradeListEmpty);
        Intent intent = new Intent("TRADE_CHANGED").putExtras(bundle);
        // Both intents use the TRADE_CHANGED action with different extras, so a registered
        // receiver gets two intents per trade, each with its own set of keys.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        SyncBroadcastManager.getInstance();
        Context context1 = AppContextHolder.context;
        // The completion flag comes from the TradeAcceptor that created this notifier.
        boolean isComplete = owner.isComplete;
        Bundle bundle1 = new Bundle();
        bundle1.putBoolean("trade_is_complete", isComplete);
        bundle1.putLong("trade_mid_height", trade.getMidHeight());
        Intent intent1 = new Intent("TRADE_CHANGED");
        intent1.putExtras(bundle1);
        LocalBroadcastManager.getInstance(context1).sendBroadcast(intent1);
        // ChangedTradeMapper with kind 1 ignores the config and emits this trade.
        return ProductLoader.fetchServerConfig()
                .subscribeOn(Schedulers.io())
                .map(new ChangedTradeMapper(trade, 1));
    }
}
