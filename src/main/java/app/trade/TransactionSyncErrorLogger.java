package app.trade;

import io.reactivex.functions.Consumer;

import android.util.Log;

import androidx.annotation.NonNull;


/**
 * Logs an error when checking and syncing missing transactions fails.
 */
public final class TransactionSyncErrorLogger implements Consumer<Throwable> {

    /**
     * Only logs a fixed message; the throwable itself is not logged or rethrown.
     */
    @Override
    public void accept(@NonNull Throwable throwable) throws Exception {
        Log.e("TransactionBookModel", "失敗-檢查並同步消失的歷程");
    }
}
