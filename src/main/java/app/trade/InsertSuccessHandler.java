/*
 * Side-effect consumer for a contact-list insert response: when the server validates it, the local
 * user is set back to NORMAL and saved, which clears its pending state.
 */
package app.trade;

import io.reactivex.functions.Consumer;

import com.pelnomex.QPP.apis.response.favorites.ContactListInsertResponse;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.UpdateState;

public final class InsertSuccessHandler implements Consumer {
    public final User user;

    public InsertSuccessHandler(User user) {
        this.user = user;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        ContactListInsertResponse contactListInsertResponse = (ContactListInsertResponse) obj;
        // An invalid response leaves the stored user and its state as they were.
        if (contactListInsertResponse.isValidate()) {
            user.setUpdateState(UpdateState.NORMAL);
            DataBase.edit().writeOrUpdateUser(user);
        }
    }
}
