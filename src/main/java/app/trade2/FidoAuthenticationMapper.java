/*
 * Identity mapping that returns the FIDO authentication response unchanged, so it can sit in a map
 * step without altering the stream's items.
 */
package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.apis.response.fido.FidoAuthenticationResponse;

public final class FidoAuthenticationMapper implements
        Function<FidoAuthenticationResponse, FidoAuthenticationResponse> {
    @Override
    public FidoAuthenticationResponse apply(final FidoAuthenticationResponse response) throws Exception {
        return response;
    }
}
