/*
 * Signed body naming the contact to remove. create sets contactUid after the superclass
 * constructor has already signed the owner's uid and timestamp.
 */
package com.pelnomex.QPP.apis.request.favorites;

import com.pelnomex.QPP.apis.request.CertifyBody;

public class ContactListDeleteBody extends CertifyBody{
    private long contactUid;

    public static ContactListDeleteBody create(long contactUid){
        ContactListDeleteBody body = new ContactListDeleteBody();
        body.contactUid = contactUid;
        return body;
    }
}
