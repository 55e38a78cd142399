package app.trade2;

import com.pelnomex.QPP.apis.response.fido.FidoAuthenticationResponse;

public final class FidoAuthenticationMapper implements
        gb.o_2<FidoAuthenticationResponse, FidoAuthenticationResponse> {
    /**
     * Returns the same response object unchanged.
     */
    @Override
    public FidoAuthenticationResponse apply_2(final FidoAuthenticationResponse response) throws Exception {
        return response;
    }
}
