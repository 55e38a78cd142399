/*
 * Mutable payload of sex, birth year, occupation and education on top of CertifyBody; callers
 * assign the public fields directly.
 */
package com.pelnomex.QPP.apis.request.user;

import com.pelnomex.QPP.apis.request.CertifyBody;

public class PersonalInfoInsertUpdateBody extends CertifyBody {
    public int sex;
    public int bornYear;
    public String occupation;
    public String education;

    public PersonalInfoInsertUpdateBody() {
        super();
    }
}
