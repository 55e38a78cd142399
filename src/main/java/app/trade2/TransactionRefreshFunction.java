/*
 * Refreshes transaction data for the presenter. As a mapping function, it asks the presenter to
 * query by height when the TransactionInfo needs a refresh, and otherwise fills it from locally
 * stored receipts. As a consumer, it hides loading and shows a trade search result.
 */
package app.trade2;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.beans.caches.trade.TradeSearchResult;
import com.pelnomex.QPP.beans.receipts.ReceiptResult;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.enums.TransactionKind;

import app.listener.ServiceCallbacks;

public final class TransactionRefreshFunction implements Consumer<TradeSearchResult>,
        Function<TransactionInfo, Flowable> {
    public final ProductPresenter presenter;

    public TransactionRefreshFunction(final ProductPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(final TradeSearchResult result) throws Exception {
        presenter.hideViewLoading();
        ((ServiceCallbacks) presenter.view).onTradeSearched(result);
    }

    @Override
    public Flowable apply(final TransactionInfo trans) throws Exception {
        if (trans.isNeedRefresh()) {
            return presenter.queryTransactionsByHeight(trans);
        } else {
            final ReceiptResult result = DataBase.edit().findReceiptsDescByNumber
                    (trans.getHeight(), "", TransactionKind.ALL);
            trans.setReceipts(result.getReceipts());
            trans.setQueryTotalSize(result.getTotalSize());
            trans.setLastFindSerialNum(result.getLastFindSerialNumber());
            return Flowable.just(trans);
        }
    }
}
