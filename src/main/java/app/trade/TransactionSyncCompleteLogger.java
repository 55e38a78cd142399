package app.trade;

import io.reactivex.functions.Action;

import android.util.Log;


/**
 * Logs completion of the check/sync missing transaction flow.
 */
public final class TransactionSyncCompleteLogger implements Action {

    @Override
    public void run() throws Exception {
        // Only logs a fixed message; nothing else happens on completion.
        Log.e("TransactionBookModel", "完成-檢查並同步消失的歷程");
    }
}
