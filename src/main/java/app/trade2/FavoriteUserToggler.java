/*
 * Bridges an Rx stream to the toggle system: each value it receives, whatever it is, triggers a
 * favorite-user toggle notification built from the user and operation captured at construction.
 */
package app.trade2;

import com.pelnomex.QPP.beans.toggles.Toggle;
import com.pelnomex.QPP.beans.toggles.ToggleFavoriteUser;
import com.pelnomex.QPP.database.bean.user.User;

import storage.AppContextHolder;
import app.state.ToggleManager;

import io.reactivex.functions.Consumer;

public final class FavoriteUserToggler implements Consumer {

    public final User user;
    public final Toggle.Operation operation;

    public FavoriteUserToggler(User user, Toggle.Operation operation) {
        this.user = user;
        this.operation = operation;
    }

    @Override
    public final void accept(Object target) throws Exception {
        // The emitted value is ignored, so only the fields fixed at construction decide what gets
        // toggled and in which direction.
        ToggleManager.getInstance().notifyToggle(AppContextHolder.context, "toggle_favorite_user", ToggleFavoriteUser.create(user, operation));
    }
}
