/*
 * An expandable page of users labelled with a group type. getGroupName delegates to that type, and
 * the list starts expanded.
 */
package com.pelnomex.QPP.beans.caches.list;

import expandable.ExpandableItem;

import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.UserGroupType;

import java.util.ArrayList;
import java.util.List;

public class UserList extends SearchList<User> implements ExpandableItem {
    private UserGroupType userGroupType = UserGroupType.NONE;
    private boolean isExpend = true;

    public UserList() {
    }

    /**
     * Sets the data list, result type and group type. UserGroups builds its groups through this
     * form.
     */
    public static UserList create(List<User> users, UserGroupType userGroupType, SearchList.ResultType resultType) {
        UserList userList = new UserList();
        userList.setDataList(users);
        userList.setResultType(resultType);
        userList.userGroupType = userGroupType;
        return userList;
    }

    /**
     * Leaves the group type at NONE, so getGroupName returns NONE's name.
     */
    public static UserList create(List<User> users, SearchList.ResultType resultType) {
        UserList userList = new UserList();
        userList.setDataList(users);
        userList.setResultType(resultType);
        return userList;
    }

    /**
     * With no data list set, each call returns a new empty list, so additions to it are lost.
     */
    @Override
    public List<User> getChildItemList() {
        List<User> users = getDataList();
        return users != null ? users : new ArrayList<>();
    }

    public String getGroupName() {
        return userGroupType.getName();
    }

    public UserGroupType getGroupType() {
        return userGroupType;
    }

    @Override
    public boolean isExpanded() {
        return isExpend;
    }

    @Override
    public void setExpanded(boolean expanded) {
        isExpend = expanded;
    }


}
