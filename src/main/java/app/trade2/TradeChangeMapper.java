/*
 * Mapper with two roles, chosen by kind. Kind 0 takes a boolean saying whether the trade list is
 * empty and broadcasts it inside the app as a TRADE_CHANGED intent. It then continues with the
 * server-config fetch on the computation scheduler. Any other kind wraps a TransactionInfo in a
 * one-item flow and flat-maps it through TransactionBookMapper.
 */
package app.trade2;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.trade.TransactionBookMapper;
import storage.AppContextHolder;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;

public final class TradeChangeMapper implements Function<Object, Object> {

    public final int kind;

    public final ProductPresenter presenter;

    public TradeChangeMapper(ProductPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public Object apply(Object object) {
        switch (kind) {
            case 0:
                boolean isEmpty = (boolean) object;
                Context context = AppContextHolder.context;
                Bundle bundle = new Bundle();
                bundle.putBoolean("trade_list_is_empty", isEmpty);
                Intent intent = new Intent("TRADE_CHANGED").putExtras(bundle);
                // LocalBroadcastManager delivers only within this process, so receivers must
                // register for the TRADE_CHANGED action with this same manager.
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                return ProductLoader.fetchServerConfig().subscribeOn(Schedulers.computation());
            default:
                TransactionInfo info = (TransactionInfo) object;
                return Flowable.just(info).flatMap(new TransactionBookMapper(presenter, 1),
                        false,
                        Flowable.bufferSize(),
                        Flowable.bufferSize());
        }
    }
}
