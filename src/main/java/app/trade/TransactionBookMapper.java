/*
 * Maps a value by mode. Mode 0 sets the received User as vendor on the target DynamicAuthorize and
 * returns it. Other modes decide whether a TransactionInfo needs its transactions fetched again
 * through the target TransactionSyncer.
 */
package app.trade;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.functions.Function;

import android.text.TextUtils;
import android.util.Log;

import com.pelnomex.QPP.beans.DynamicAuthorize;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.TransactionKind;

public final class TransactionBookMapper implements Function {

    public final int mode;
    public final Object target;

    public TransactionBookMapper(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object arg) {
        switch (mode) {
            case 0: {
                User vendor = (User) arg;
                DynamicAuthorize authorize = (DynamicAuthorize) target;
                authorize.setVendor(vendor);

                return authorize;
            }
            default: {
                TransactionInfo info = (TransactionInfo) arg;
                final TransactionKind transactionKind = info.getKind();
                final String query = info.getQuery();
                final boolean queryEmpty = TextUtils.isEmpty(query);
                final boolean kindAll = transactionKind == TransactionKind.ALL;
                // Only an unfiltered listing refreshes: the query must be empty and the kind ALL.
                // Example: a query of "abc", or any kind other than ALL, returns the info
                // unchanged even when isNeedRefresh is true.
                final boolean feedByFirstPage = queryEmpty && kindAll;
                TransactionSyncer syncer = (TransactionSyncer) target;

                if (feedByFirstPage && info.isNeedRefresh()) {
                    Log.e("TransactionBookModel", "有新的歷程資訊-開始進行刷新");
                    Flowable flowable = syncer.queryTransactionsByHeight(info);
                    TransactionStatusMapper mapper = new TransactionStatusMapper();

                    // The fetched transactions pass through TransactionStatusMapper. Both branches
                    // return a flowable, so this mapper can serve as a flatMap function.
                    return new FlowableMap<>(flowable, mapper);
                }

                return Flowable.just(info);
            }
        }
    }

}
