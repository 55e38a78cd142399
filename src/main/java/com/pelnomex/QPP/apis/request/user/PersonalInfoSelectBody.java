/*
 * Serializable request that holds only a uid, set through the static factory or the public field.
 */
package com.pelnomex.QPP.apis.request.user;

import java.io.Serializable;

public class PersonalInfoSelectBody implements Serializable {
    public long uid;

    public static PersonalInfoSelectBody create(long uid) {
        PersonalInfoSelectBody body = new PersonalInfoSelectBody();
        body.uid = uid;
        return body;
    }
}
