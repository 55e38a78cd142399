/*
 * Signed body for adding a contact. create copies the user's ID and always sends an empty name,
 * while the update body sends an encoded nickname.
 */
package com.pelnomex.QPP.apis.request.favorites;

import com.pelnomex.QPP.apis.request.CertifyBody;
import com.pelnomex.QPP.database.bean.user.User;

public class ContactListInsertBody extends CertifyBody{
    private long contactUid;
    private String name;

    public static ContactListInsertBody create(User user) {
        ContactListInsertBody safeContact = new ContactListInsertBody();

        safeContact.contactUid = user.getId();
        safeContact.name = "";
        return safeContact;
    }
}
