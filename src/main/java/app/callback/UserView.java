/*
 * Single callback that hands a User to the implementing view.
 */
package app.callback;

import com.pelnomex.QPP.database.bean.user.User;

import app.callbacks.BaseCallback;

public interface UserView extends BaseCallback
{

    void showUser(User user);
}
