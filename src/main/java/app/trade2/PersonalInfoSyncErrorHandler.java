/*
 * Runs when the personal info chain fails. The outer flow still gets the user as it was and then
 * completes, and the throwable is not passed on, so subscribers see a failed refresh the same as
 * an unchanged one.
 */
package app.trade2;

import io.reactivex.functions.Consumer;
import io.reactivex.FlowableEmitter;

import com.pelnomex.QPP.database.bean.user.User;

public final class PersonalInfoSyncErrorHandler implements Consumer {
	
	public final FlowableEmitter emitter;
	
	public final User user;
	
	public PersonalInfoSyncErrorHandler(final FlowableEmitter emitter, final User user) {
		this.emitter = emitter;
		this.user = user;
	}
	
	@Override
	public final void accept(final Object obj) throws Exception {
		final Throwable th = (Throwable) obj;
		emitter.onNext(user);
		emitter.onComplete();
	}
}
