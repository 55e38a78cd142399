/*
 * Maps a FidoResponse to a deferred Flowable whose callable, PasskeyToggleCallable(false), runs
 * only when subscribed; the cast rejects any other input type.
 */
package app.account;

import io.reactivex.functions.Function;
import com.pelnomex.QPP.apis.response.FidoResponse;

import app.trade2.PasskeyToggleCallable;

public final class FidoResponseMapper implements Function {
    @Override
    public final Object apply(Object o) throws Exception {
        FidoResponse response = (FidoResponse) o;
        return new io.reactivex.internal.operators.flowable.FlowableDefer<>(new PasskeyToggleCallable(false));
    }
}
