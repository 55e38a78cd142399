/*
 * Toggles a loading indicator and delivers a UserGroups value.
 */
package app.callback;

import com.pelnomex.QPP.beans.caches.list.UserGroups;

import app.callbacks.BaseCallback;

public interface UserGroupsView extends BaseCallback
{
    void setLoadingVisible(boolean visible);

    void showUserGroups(UserGroups userGroups);
}
