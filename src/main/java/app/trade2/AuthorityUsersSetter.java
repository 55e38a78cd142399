/*
 * Attaches an incoming user list to the held ExchangeAuthorityResult and emits that same result
 * object instead of the list.
 */
package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.beans.exchange.ExchangeAuthorityResult;

import java.util.List;

public final class AuthorityUsersSetter implements Function {
    public final ExchangeAuthorityResult authority;

    public AuthorityUsersSetter(ExchangeAuthorityResult authority) {
        this.authority = authority;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        List users = (List) o;
        ExchangeAuthorityResult result = this.authority;
        // Mutates the held instance, so each call replaces the users that an earlier call set.
        result.setAuthorityUsers(users);
        return result;
    }
}
