/*
 * Logs each error's toString under the CommonModel tag and does nothing else with it.
 */
package app.trade2;

import io.reactivex.functions.Consumer;

import android.util.Log;

public final class LogErrorConsumer implements Consumer {
    @Override
    public final void accept(Object obj) throws Exception {
        Throwable error = (Throwable) obj;
        Log.e("CommonModel", error.toString());
    }
}
