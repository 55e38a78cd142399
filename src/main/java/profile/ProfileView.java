/*
 * Told how a profile update ended: it succeeded, or failed with a ProfileException.
 */
package profile;

import com.pelnomex.QPP.exceptions.ProfileException;

import app.callbacks.BaseCallback;

/**
 * Outcome of a profile update.
 */
public interface ProfileView extends BaseCallback {
    void showProfileUpdated();

    void showProfileError(ProfileException exception);
}
