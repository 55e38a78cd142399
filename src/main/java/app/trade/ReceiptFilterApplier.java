/*
 * Holds one untyped source that each method casts differently, so an instance serves only one
 * role. As a filter consumer, source must be a String, and a non-empty one becomes the filter's
 * default category name before the options are applied. As a receipt function, source must be a
 * TransactionSyncer, and each receipt becomes a buffered flowable driven by ReceiptSyncSource.
 */
package app.trade;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import android.text.TextUtils;

import com.pelnomex.QPP.beans.filter.NftFilter;
import com.pelnomex.QPP.database.bean.transactions.Receipt;


public final class ReceiptFilterApplier implements Consumer<NftFilter>, Function<Receipt, Object> {

    public final Object source;

    public ReceiptFilterApplier(Object source) {
        this.source = source;
    }

    @Override
    public void accept(NftFilter filter) throws Exception {
        final String defaultCategoryName = (String) this.source;
        if (!TextUtils.isEmpty(defaultCategoryName)) {
            filter.setDefaultCategoryName(defaultCategoryName);
        }
        filter.applyOptions();
    }

    @Override
    public Object apply(Receipt receipt) throws Exception {
        TransactionSyncer syncer = (TransactionSyncer) this.source;
        return Flowable.create(new ReceiptSyncSource(syncer, receipt), BackpressureStrategy.BUFFER);
    }

}
