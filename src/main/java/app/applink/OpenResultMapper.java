/*
 * Turns each Token emitted by the token request flow into an OpenResult that pairs the requesting
 * link's package name with the token string.
 */
package app.applink;

import com.pelnomex.QPP.beans.OpenResult;
import com.pelnomex.QPP.beans.Token;

import io.reactivex.functions.Function;

public final class OpenResultMapper implements Function {

    public final TokenRequestFunction tokenRequest;

    public OpenResultMapper(TokenRequestFunction tokenRequest) {
        this.tokenRequest = tokenRequest;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        Token token = (Token) o;
        return OpenResult.create(tokenRequest.request.getPackageName(), token.getToken());
    }
}
