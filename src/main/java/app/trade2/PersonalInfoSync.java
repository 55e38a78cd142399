/*
 * Refreshes the stored owner's personal info and emits that user once, whether or not the refresh
 * succeeds. It first asks the server for the info timestamp. PersonalInfoTimestampMapper fetches
 * the full info only when it changed, and PersonalInfoSelectMapper applies and saves it. The
 * complete and error handlers then each emit the user and complete.
 */
package app.trade2;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.FlowableOnSubscribe;

import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.apis.UserApi;
import com.pelnomex.QPP.apis.request.user.PersonalInfoTimestampBody;
import com.pelnomex.QPP.apis.response.users.PersonalInfoTimestampResponse;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;

public final class PersonalInfoSync implements FlowableOnSubscribe<User> {
	
	@Override
	public final void subscribe(final FlowableEmitter<User> emitter) throws Exception {
		final Owner owner = DataBase.edit().getOwner();
		final User user = owner.getUser();
		final Flowable<PersonalInfoTimestampResponse> timestampFlow = DexRetrofit
				.asApi(UserApi.class)
				.queryPersonalInfoTimestamp(PersonalInfoTimestampBody.create(user.getId()));
		new FlowableMap<>(timestampFlow
				.flatMap(new PersonalInfoTimestampMapper(user), false, Flowable.bufferSize(), Flowable.bufferSize()),
				new PersonalInfoSelectMapper(user, owner))
				.doOnComplete(new PersonalInfoSyncCompleteAction(emitter, user))
				.doOnError(new PersonalInfoSyncErrorHandler(emitter, user))
				.subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
	}
}
