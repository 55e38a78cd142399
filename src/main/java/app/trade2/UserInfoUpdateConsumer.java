/*
 * Applies a confirmed profile info update to the local user. On a valid response, it copies the
 * new name and the profile's introduction onto the user and saves it.
 */
package app.trade2;

import io.reactivex.functions.Consumer;

import com.pelnomex.QPP.apis.response.users.UserInsertInfoResponse;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.exceptions.ApiException;

public final class UserInfoUpdateConsumer implements Consumer<UserInsertInfoResponse> {
    public final ProfileUpdateFunction updater;

    public final User user;

    public UserInfoUpdateConsumer(final ProfileUpdateFunction updater,
                                  final User user) {
        this.updater = updater;
        this.user = user;
    }

    @Override
    public void accept(final UserInsertInfoResponse response) throws Exception {
        if (response.isValidate()) {
            user.setName(updater.newName);
            user.setInfo(updater.profile.getIntroduction());
            DataBase.edit().writeOrUpdateUser(user);
        } else {
            // An invalid response throws with the server's error code. That fails the upload
            // stream and leaves the stored user unchanged.
            throw new ApiException(response.getErrorCode());
        }
    }
}
