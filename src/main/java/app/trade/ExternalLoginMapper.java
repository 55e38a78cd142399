/*
 * Turns a User into an ExternalLogin by passing it to ExternalLogin.create along with the link
 * info and auto-login flag fixed at construction. Every user mapped by one instance therefore
 * shares the same link and flag.
 */
package app.trade;

import com.pelnomex.QPP.beans.ExternalLogin;
import com.pelnomex.QPP.beans.link.extend.LinkInfoLogin;
import com.pelnomex.QPP.database.bean.user.User;

import io.reactivex.functions.Function;

public final class ExternalLoginMapper implements Function<User, ExternalLogin> {

    public final LinkInfoLogin linkInfo;
    public final boolean autoLogin;

    public ExternalLoginMapper(LinkInfoLogin linkInfo, boolean autoLogin) {
        this.linkInfo = linkInfo;
        this.autoLogin = autoLogin;
    }

    @Override
    public ExternalLogin apply(User user) throws Exception {
        return ExternalLogin.create(user, linkInfo, autoLogin);
    }

}
