/*
 * Last step of the personal info sync. A PersonalInfoSelectResponse is applied to the user and the
 * owner is saved; any other response passes the user on unchanged.
 */
package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.apis.response.ApiResponse;
import com.pelnomex.QPP.apis.response.users.PersonalInfoSelectResponse;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;

public final class PersonalInfoSelectMapper implements Function {
	
	public final User user;
	
	public final Owner owner;
	
	public PersonalInfoSelectMapper(final User user, final Owner owner) {
		this.user = user;
		this.owner = owner;
	}
	
	@Override
	public final Object apply(final Object obj) throws Exception {
		ApiResponse response = (ApiResponse) obj;
		if (response instanceof PersonalInfoSelectResponse) {
			user.setPersonalInfoData((PersonalInfoSelectResponse) response);
			// The owner is written, not the user; in PersonalInfoSync this user is the owner's
			// own.
			DataBase.edit().writeOrUpdateOwner(owner);
		}
		// A SuccessResponse from PersonalInfoTimestampMapper, returned when nothing changed,
		// reaches here and leaves the user untouched.
		return user;
	}
}
