/*
 * Runs when the personal info chain completes. It emits the user, now holding any refreshed info,
 * to the outer emitter and completes it.
 */
package app.trade2;

import io.reactivex.functions.Action;
import io.reactivex.FlowableEmitter;

import com.pelnomex.QPP.database.bean.user.User;

public final class PersonalInfoSyncCompleteAction implements Action {
	
	public final FlowableEmitter emitter;
	
	public final User user;
	
	public PersonalInfoSyncCompleteAction(final FlowableEmitter emitter, final User user) {
		this.emitter = emitter;
		this.user = user;
	}
	
	@Override
	public final void run() throws Exception {
		emitter.onNext(user);
		emitter.onComplete();
	}
}
