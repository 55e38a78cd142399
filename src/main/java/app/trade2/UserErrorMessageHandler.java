/*
 * Formats an edit-NFT-address failure for the held user and appends it to the
 * ProfileUpdateFunction's pending list. ApiException failures use a separate string that carries
 * their error code.
 */
package app.trade2;

import io.reactivex.functions.Consumer;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.exceptions.ApiException;
import com.pelnomex.QPP.utils.StringResourcesKt;

public final class UserErrorMessageHandler implements Consumer {
    public final ProfileUpdateFunction list;
    public final User user;

    public UserErrorMessageHandler(ProfileUpdateFunction list, User user) {
        this.list = list;
        this.user = user;
    }

    @Override
    public final void accept(Object th) throws Exception {
        Throwable t = (Throwable) th;
        String message;
        if (t instanceof ApiException) {
            message = StringResourcesKt.getFormattedString(R.string.edit_NFT_address_resolve_string_api_exception,
                    user.getId(), ((ApiException) t).getErrorCode());
        } else {
            // This branch passes only the throwable's message; the user id appears only in the
            // ApiException text.
            message = StringResourcesKt.getFormattedString(R.string.edit_NFT_address_resolve_string, t.getMessage());
        }
        list.pending.add(message);
    }
}
