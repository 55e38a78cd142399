/*
 * Splits a user list into at most two expandable groups, official users and everyone else, and
 * records whether the users were already imported.
 */
package com.pelnomex.QPP.beans.caches.list;

import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.UserGroupType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserGroups implements Serializable {

    private boolean isAlreadyImported;
    private List<UserList> groups = new ArrayList<>();

    public UserGroups() {
    }

    /**
     * Each user is tagged with its group type as a side effect. A CONTACT status sends a user to
     * USERS even if official; other users go to OFFICIAL or USERS by isOfficial. The OFFICIAL
     * group comes first, and empty groups are skipped. For example, A as a contact, B official and
     * C neither gives OFFICIAL [B] and then USERS [C, A]. An empty input gives no groups.
     */
    public static UserGroups create(List<User> users, boolean isAlreadyImport, SearchList.ResultType resultType) {
        UserGroups self = new UserGroups();
        self.isAlreadyImported = isAlreadyImport;
        List<User> others = new ArrayList<>();
        List<User> contacts = new ArrayList<>();
        List<User> official = new ArrayList<>();
        for (User it : users) {
            switch (it.getStatus()) {
                case CONTACT:
                    it.setUserGroupType(UserGroupType.USERS);
                    contacts.add(it);
                    break;
                default:
                    if (it.isOfficial()) {
                        it.setUserGroupType(UserGroupType.OFFICIAL);
                        official.add(it);
                    } else {
                        it.setUserGroupType(UserGroupType.USERS);
                        others.add(it);
                    }
            }
        }
        // non-contact users are listed ahead of contacts in the same group
        if (others.size() > 0) contacts.addAll(0, others);
        List<UserList> elements = self.groups;
        if (official.size() > 0)
            elements.add(UserList.create(official, UserGroupType.OFFICIAL, resultType));
        if (contacts.size() > 0)
            elements.add(UserList.create(contacts, UserGroupType.USERS, resultType));
        return self;
    }

    public List<UserList> getGroups() {
        return groups;
    }

    public int getSize() {
        return this.groups != null ? groups.size() : 0;
    }

    public boolean isAlreadyImported() {
        return isAlreadyImported;
    }
}
