/*
 * Serializable request that carries a single uid, set through the static factory or the public
 * field.
 */
package com.pelnomex.QPP.apis.request.user;

import java.io.Serializable;

public class PersonalInfoTimestampBody implements Serializable {
    public long uid;

    public static PersonalInfoTimestampBody create(long uid) {

        PersonalInfoTimestampBody body = new PersonalInfoTimestampBody();
        body.uid = uid;

        return body;
    }
}
