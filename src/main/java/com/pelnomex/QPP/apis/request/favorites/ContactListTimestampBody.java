/*
 * Unsigned body carrying only a user ID; uid is private and set only in create.
 */
package com.pelnomex.QPP.apis.request.favorites;

import java.io.Serializable;

public class ContactListTimestampBody implements Serializable {
    private long uid;

    public static ContactListTimestampBody create(long uid) {
        ContactListTimestampBody listBody = new ContactListTimestampBody();

        listBody.uid = uid;

        return listBody;
    }
}
