package app.trade2;

import android.util.Log;

/**
 * Logs the error under the CommonModel tag and does nothing else with it.
 */
public final class LogErrorConsumer implements gb.g_2 {
    @Override
    public final void accept(Object obj) throws Exception {
        Throwable error = (Throwable) obj;
        Log.e("CommonModel", error.toString());
    }
}
