package app.trade2;

import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.apis.UserApi;
import com.pelnomex.QPP.apis.request.user.PersonalInfoTimestampBody;
import com.pelnomex.QPP.apis.response.users.PersonalInfoTimestampResponse;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;

/**
 * Emits the owner's user. Full info is fetched only when the server timestamp shows a change, and
 * the user is emitted on both success and failure.
 */
public final class PersonalInfoSync implements db.g_2<User> {
	
	@Override
	public final void a(final db.f_2<User> emitter) throws Exception {
		final Owner owner = DataBase.edit().getOwner();
		final User user = owner.getUser();
		final db.e_2<PersonalInfoTimestampResponse> timestampFlow = DexRetrofit
				.asApi(UserApi.class)
				.queryPersonalInfoTimestamp(PersonalInfoTimestampBody.create(user.getId()));
		new io.reactivex.internal.operators.flowable.o_2<>(timestampFlow
				.f(new PersonalInfoTimestampMapper(user), false, db.e_2.a_5, db.e_2.a_5),
				new PersonalInfoSelectMapper(user, owner))
				.c(new PersonalInfoSyncCompleteAction(emitter, user))
				.d(new PersonalInfoSyncErrorHandler(emitter, user))
				.l();
	}
}
