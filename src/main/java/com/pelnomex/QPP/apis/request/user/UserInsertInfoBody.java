/*
 * Payload on top of CertifyBody that carries a name, an introduction and an updateWhenEmpty flag,
 * built by one of two static factories.
 */
package com.pelnomex.QPP.apis.request.user;

import com.pelnomex.QPP.apis.request.CertifyBody;
import com.pelnomex.QPP.database.bean.user.User;

public class UserInsertInfoBody extends CertifyBody {
    private String name;
    private String introduction;
    private boolean updateWhenEmpty;

    public static UserInsertInfoBody create(final String name,
                                            final String introduction,
                                            boolean updateWhenEmpty) {
        final UserInsertInfoBody body = new UserInsertInfoBody();

        body.name = name;
        body.introduction = introduction;
        body.updateWhenEmpty = updateWhenEmpty;

        return body;
    }

    /**
     * Takes the name from getName and the introduction from getInfo, then delegates to the
     * three-argument factory; a null user throws NullPointerException at the first getter.
     */
    public static UserInsertInfoBody create(User user, boolean updateWhenEmpty) {
        return create(user.getName(), user.getInfo(), updateWhenEmpty);
    }
}
