/*
 * Reads one receipt from the local database when subscribed and emits it as a single item.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.transactions.Receipt;

/**
 * Emits the stored receipt with the given serial number, then completes.
 */
public final class RecordSource implements FlowableOnSubscribe<Receipt> {
    public final long serialNumber;

    public RecordSource(long serialNumber) {
        this.serialNumber = serialNumber;
    }

    @Override
    public final void subscribe(FlowableEmitter<Receipt> emitter) throws Exception {
        // If getReceipt returns null, RxJava 2's emitter turns it into a NullPointerException
        // error instead of an item.
        emitter.onNext(DataBase.edit().getReceipt(serialNumber));
        emitter.onComplete();
    }
}
