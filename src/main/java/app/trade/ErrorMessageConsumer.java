/*
 * Converts a loading error for a user id into a DefineMsgException that carries the formatted
 * trade_user_load_failed text.
 */
package app.trade;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.exceptions.DefineMsgException;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.StringResourcesKt;

import io.reactivex.functions.Consumer;

public final class ErrorMessageConsumer implements Consumer {
    public final long id;

    public ErrorMessageConsumer(long id) {
        super();
        this.id = id;
    }

    @Override
    public final void accept(Object o) throws Exception {
        Throwable e = (Throwable)o;
        String s = StringResourcesKt.getFormattedString(R.string.trade_user_load_failed, this.id);
        // Only DexException is rethrown, keeping its error code; any other Throwable returns
        // normally and is swallowed here.
        if((e instanceof DexException)) {
            throw new DefineMsgException(((DexException)e).getErrorCode(), s);
        }
    }
}
