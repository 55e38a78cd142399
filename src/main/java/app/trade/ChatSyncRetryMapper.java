/*
 * Retry decision function: for each error it receives, it returns a zero-delay timer on the
 * computation scheduler while the chat held by the owning RetryMapper has not finished syncing.
 * Otherwise it re-emits the error.
 */
package app.trade;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;

import com.pelnomex.QPP.database.bean.chat.ChatInfo;

public final class ChatSyncRetryMapper implements Function {
    public final RetryMapper owner;

    public ChatSyncRetryMapper(RetryMapper owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        Throwable th = (Throwable) obj;
        // Retry right away while the chat has not finished syncing
        if (!((ChatInfo) this.owner.owner).isSyncFinish()) {
            return Flowable.timer(0L, TimeUnit.MILLISECONDS, Schedulers.computation());
        }
        return Flowable.error(th);
    }
}
