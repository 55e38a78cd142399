package app.trade;

import android.util.Log;

import app.functions.Action2;

/**
 * Logs completion of the check/sync missing transaction flow.
 */
public final class TransactionSyncCompleteLogger implements Action2 {

    @Override
    public void run() throws Exception {
        // Only logs a fixed message; nothing else happens on completion.
        Log.e("TransactionBookModel", "完成-檢查並同步消失的歷程");
    }
}
