/*
 * Unwraps a Retrofit response for the FIDO begin step. A 2xx status returns the body; any other
 * status throws a FidoException whose error code is looked up from the HTTP status code.
 */
package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.apis.response.fido.BeginResponse;
import com.pelnomex.QPP.exceptions.FidoException;

import retrofit2.Response;

public final class FidoBeginMapper implements Function<Response<BeginResponse>, BeginResponse> {
    @Override
    public BeginResponse apply
            (final Response<BeginResponse> response) throws Exception {
        if (response.isSuccessful()) {
            return response.body();
        } else {
            throw new FidoException(FidoException.ErrorCode
                    .findByValue(response.code()));
        }
    }
}
