/*
 * Middle step of the personal info sync, returning the next flow. When isPersonalInfoChanged
 * accepts the server's update time, that time is stored on the user before the full personal info
 * is queried. Otherwise it returns a single SuccessResponse, which PersonalInfoSelectMapper
 * ignores.
 */
package app.trade2;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.apis.UserApi;
import com.pelnomex.QPP.apis.request.user.PersonalInfoSelectBody;
import com.pelnomex.QPP.apis.response.SuccessResponse;
import com.pelnomex.QPP.apis.response.users.PersonalInfoTimestampResponse;
import com.pelnomex.QPP.database.bean.user.User;

public final class PersonalInfoTimestampMapper implements Function {
	
	public final User user;
	
	public PersonalInfoTimestampMapper(final User user) {
		this.user = user;
	}
	
	@Override
	public final Object apply(final Object obj) throws Exception {
		PersonalInfoTimestampResponse response = (PersonalInfoTimestampResponse) obj;
		if (user.isPersonalInfoChanged(response.getUpdateTime())) {
			user.setInfoSyncTimeMills(response.getUpdateTime());
			return DexRetrofit
					.asApi(UserApi.class)
					.queryPersonalInfo(PersonalInfoSelectBody.create(user.getId()));
		}
		return Flowable.just(new SuccessResponse());
	}
}
