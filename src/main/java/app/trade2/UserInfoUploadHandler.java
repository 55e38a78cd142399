/*
 * Consumer for the user info upload response. On a validated response it marks the user as
 * uploaded, saves it as the owner's info and refreshes the cached owner; any other response throws
 * an ApiException.
 */
package app.trade2;

import com.pelnomex.QPP.apis.response.users.UserInsertInfoResponse;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.exceptions.ApiException;

import io.reactivex.functions.Consumer;

public final class UserInfoUploadHandler implements Consumer {

    public final User user;

    public UserInfoUploadHandler(User user) {
        this.user = user;
    }

    @Override
    public final void accept(Object target) throws Exception {
        UserInsertInfoResponse apiResponse = (UserInsertInfoResponse) target;
        if (apiResponse.isValidate()) {
            user.setUpload(true);
            DataBase.edit().writeOrUpdateOwnerUserInfo(user);
            // The owner is read back after the write, so the cached owner reflects the user that
            // was just saved.
            ServerHelper.getInstance().owner = DataBase.edit().getOwner();
        } else {
            throw new ApiException(ApiException.ErrorCode.寫入錯誤);
        }
    }
}
