package app.trade2;

import com.pelnomex.QPP.database.bean.user.User;

public final class PersonalInfoSyncCompleteAction implements gb.a_2 {
	
	public final db.f_2 emitter;
	
	public final User user;
	
	public PersonalInfoSyncCompleteAction(final db.f_2 emitter, final User user) {
		this.emitter = emitter;
		this.user = user;
	}
	
	/**
	 * The user is emitted before completion, because an item emitted after onComplete would be
	 * lost.
	 */
	@Override
	public final void run() throws Exception {
		final User user = this.user;
		final db.d_2 emitter = this.emitter;
		emitter.onNext(user);
		emitter.onComplete();
	}
}
