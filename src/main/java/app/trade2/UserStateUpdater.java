/*
 * Consumer that, after a validated API response, resets the user's update state to NORMAL, may
 * empty the nickname, and saves the user. An invalid response throws DexException(-58), and
 * nothing is written.
 */
package app.trade2;

import com.pelnomex.QPP.apis.response.ApiResponse;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.UpdateState;
import com.pelnomex.QPP.exceptions.DexException;

import io.reactivex.functions.Consumer;

public final class UserStateUpdater implements Consumer {

    public final User user;
    public final boolean clearNickName;

    public UserStateUpdater(User user, boolean clearNickName) {
        this.user = user;
        this.clearNickName = clearNickName;
    }

    @Override
    public final void accept(Object target) throws Exception {
        ApiResponse apiResponse = (ApiResponse) target;
        if (apiResponse.isValidate()) {
            user.setUpdateState(UpdateState.NORMAL);
            // The nickname is emptied only when clearNickName is false; when it is true, the
            // nickname is kept.
            if (!clearNickName) user.setNickName("");
            DataBase.edit().writeOrUpdateUser(user);
        } else {
            throw new DexException(-58);
        }
    }
}
