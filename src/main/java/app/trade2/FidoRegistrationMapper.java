/*
 * Maps a FIDO registration response to a deferred Flowable built from a PasskeyToggleCallable
 * given true.
 */
package app.trade2;

import com.pelnomex.QPP.apis.response.fido.FidoRegistrationResponse;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public final class FidoRegistrationMapper implements Function<FidoRegistrationResponse, Object> {
	@Override
	public Object apply(FidoRegistrationResponse response) throws Exception {
		PasskeyToggleCallable callable = new PasskeyToggleCallable(true);
		int bufferSize = Flowable.bufferSize();
		// FlowableDefer calls the callable only when the returned Flowable is subscribed, so each
		// subscriber gets a fresh source.
		return new io.reactivex.internal.operators.flowable.FlowableDefer<>(callable);
	}
}
