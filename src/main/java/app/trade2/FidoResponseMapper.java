package app.trade2;

import com.pelnomex.QPP.apis.response.FidoResponse;

public final class FidoResponseMapper implements gb.o_2 {

    @Override
    public final Object apply_2(Object response) throws Exception {
        // Only checks the type: a non-FidoResponse input throws, while null passes through.
        return (FidoResponse) response;
    }
}
