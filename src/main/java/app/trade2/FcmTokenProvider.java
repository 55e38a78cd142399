/*
 * Supplies an Owner to a Flowable and makes sure a push token has been requested first. An owner
 * that already has a non-empty token is emitted at once and the database is not touched. Otherwise
 * the token request runs asynchronously, and the emitter is finished later from its completion
 * listener.
 */
package app.trade2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// Fetches an FCM token when the owner has none, stores the owner and emits it.
public final class FcmTokenProvider implements FlowableOnSubscribe<Owner> {
	public final Owner owner;

	public FcmTokenProvider(Owner owner) {
		this.owner = owner;
	}

	@Override
	public void subscribe(@NonNull FlowableEmitter<Owner> emitter) throws Exception {
		String token = this.owner.getFCMToken();
		// TextUtils.isEmpty counts both null and "" as no token.
		boolean noToken = TextUtils.isEmpty(token);
		if (noToken) {
			FirebaseMessaging fcm = FirebaseMessaging.getInstance();
			Task<String> tokenTask = fcm.getToken();
			Executor executor = Executors.newCachedThreadPool();
			// The listener runs on the executor's thread after subscribe has returned, so the
			// emitter must be finished inside it and not below.
			tokenTask.addOnCompleteListener(executor, new OnCompleteListener<String>() {
				@Override
				public void onComplete(@NonNull Task<String> task) {
					if (task.isSuccessful()) {
						FcmTokenProvider.this.owner.setFCMToken(task.getResult());
					}

					// This step also runs when the request fails. In that case the owner is stored
					// and emitted with its token still empty, and no error is signalled.
					DataBase.edit().writeOrUpdateOwner(FcmTokenProvider.this.owner);
					emitter.onNext(FcmTokenProvider.this.owner);
					emitter.onComplete();
				}
			});
			return;
		}

		emitter.onNext(this.owner);
		emitter.onComplete();
	}
}
