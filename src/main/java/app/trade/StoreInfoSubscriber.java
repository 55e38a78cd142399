/*
 * Adapts the "getStoreInfoDetailList" result to another SimpleSubscriber. A failure is relayed as
 * onError, and a success is cast to List and relayed as onNext.
 */
package app.trade;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.List;

public final class StoreInfoSubscriber extends SimpleSubscriber {

	public final SimpleSubscriber callback;

	public StoreInfoSubscriber(SimpleSubscriber callback) {
		super("getStoreInfoDetailList");
		this.callback = callback;
	}

	@Override
	public final void onFailure(DexException throwable) {
		callback.onError(throwable);
	}

	@Override
	public final void onSuccess(Object parcelable) {
		List response = (List) parcelable;
		callback.onNext(response);
	}
}
