/*
 * Side-effect consumer for a contact-list delete response: when the server validates it, the local
 * user is set to NORMAL, its nickname is cleared, and the record is written back to the database.
 */
package app.trade;

import io.reactivex.functions.Consumer;

import com.pelnomex.QPP.apis.response.favorites.ContactListDeleteResponse;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.UpdateState;

public final class DeleteSuccessHandler implements Consumer {
    public final User user;

    public DeleteSuccessHandler(User user) {
        this.user = user;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        ContactListDeleteResponse contactListDeleteResponse = (ContactListDeleteResponse) obj;
        // An invalid response leaves the user untouched, so its pending update state is kept.
        if (contactListDeleteResponse.isValidate()) {
            user.setUpdateState(UpdateState.NORMAL);
            user.setNickName("");
            DataBase.edit().writeOrUpdateUser(user);
        }
    }
}
