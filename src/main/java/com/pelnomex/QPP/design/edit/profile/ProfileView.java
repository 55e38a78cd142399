package com.pelnomex.QPP.design.edit.profile;

import com.pelnomex.QPP.exceptions.ProfileException;

/**
 * The profile editor as the presenter reports to it: the save went through, or it failed.
 */
public interface ProfileView {

    void showProfileUpdated();

    void showProfileError(ProfileException exception);
}
