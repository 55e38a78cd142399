/*
 * Signed body that renames a contact. create takes the user's ID and nickname and passes the
 * nickname through encodeBase64IfNeeded before storing it as name.
 */
package com.pelnomex.QPP.apis.request.favorites;

import com.pelnomex.QPP.apis.request.CertifyBody;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.utils.CryptUtils;

public class ContactListUpdateBody extends CertifyBody{
    private long contactUid;
    private String name;

    public static ContactListUpdateBody create(User user) {
        ContactListUpdateBody safeContact = new ContactListUpdateBody();

        safeContact.contactUid = user.getId();

        String nickName = user.getNickName();
        nickName = CryptUtils.encodeBase64IfNeeded(nickName);
        safeContact.name = nickName;
        return safeContact;
    }

    /**
     * Returns the contact's ID, not the signer's uid held by CertifyBody.
     */
    public long getUid() {
        return contactUid;
    }

}
