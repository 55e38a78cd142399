/*
 * Callback view contract that receives a loaded User for display.
 */
package com.pelnomex.QPP.design.contents.user;

import com.pelnomex.QPP.database.bean.user.User;

import app.callbacks.BaseCallback;

public interface UserInfoView extends BaseCallback {
    void showUser(User user);
}
