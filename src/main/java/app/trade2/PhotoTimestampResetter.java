/*
 * Consumer for a profile-photo upload response. An invalid response throws an ApiException with
 * the server's error code, which fails the stream. A valid one sets the user's photo timestamp to
 * zero and saves it.
 */
package app.trade2;

import io.reactivex.functions.Consumer;

import com.pelnomex.QPP.apis.response.users.UserInsertImageResponse;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.ImageTimestamp;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.exceptions.ApiException;


public final class PhotoTimestampResetter implements Consumer<UserInsertImageResponse> {

    public final User user;

    public PhotoTimestampResetter(User user) {
        this.user = user;
    }

    @Override
    public void accept(UserInsertImageResponse apiResponse) throws Exception {
        if (!apiResponse.isValidate()) {
            throw new ApiException(apiResponse.getErrorCode());
        }
        ImageTimestamp photoTime = user.getPhotoTimeStamp();
        photoTime.setPhotoTimeStamp(0);
        DataBase.edit().writeOrUpdateImageTimeStamp(photoTime);
    }
}
