/*
 * Emits a trade's details in two steps. First it emits the copy stored in the local database.
 * Then, after the presenter fetches the trade's item by pid, it emits the trade read again from
 * the database. If the fetch fails, the first copy is emitted again; if the trade is not stored at
 * all, the stream fails through ResultHelper.emitError(-57).
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.exceptions.DexException;

import app.result.ResultHelper;

public final class TradeDetailsTask implements FlowableOnSubscribe<Trade> {

    public final ProductPresenter memberModel;
    public final long tradeId;

    public TradeDetailsTask(ProductPresenter memberModel, long tradeId) {
        this.memberModel = memberModel;
        this.tradeId = tradeId;
    }

    @Override
    public final void subscribe(final FlowableEmitter<Trade> emitter) throws Exception {
        Trade dbTrade = DataBase.edit().getTrade(tradeId);
        if (dbTrade != null) {
            // Emitting the stored trade first lets the view show it while the item fetch is still
            // running.
            emitter.onNext(dbTrade);
            long pid = dbTrade.getPid();
            TradeDetailsSubscriber subscriber = new TradeDetailsSubscriber(emitter, dbTrade);
            // The fetch runs on the computation scheduler. Only its success or failure matters,
            // because its value is ignored.
            memberModel.fetchItemWithStatus(pid).subscribeOn(Schedulers.computation()).subscribe(subscriber);
        } else {
            ResultHelper.emitError(-57, emitter);
        }
    }

    private final class TradeDetailsSubscriber extends SimpleSubscriber {

        private final FlowableEmitter emitter;
        private final Trade trade;

        TradeDetailsSubscriber(FlowableEmitter emitter, Trade trade) {
            super("trade_ProductDetails");
            this.emitter = emitter;
            this.trade = trade;
        }

        @Override
        public final void onSuccess(Object o) {
            // The trade is read again, keyed by getMidHeight, so the emitted trade reflects the
            // database as it stands after the fetch.
            Trade updatedTrade = DataBase.edit().getTrade(trade.getMidHeight());
            emitter.onNext(updatedTrade);
            emitter.onComplete();
        }

        @Override
        public final void onFailure(DexException exception) {
            emitter.onNext(trade);
            emitter.onComplete();
        }
    }
}
