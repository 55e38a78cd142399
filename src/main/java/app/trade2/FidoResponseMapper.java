/*
 * Passes each item through unchanged after casting it to FidoResponse, so an item of any other
 * type fails with ClassCastException.
 */
package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.apis.response.FidoResponse;

public final class FidoResponseMapper implements Function {

    @Override
    public final Object apply(Object response) throws Exception {
        return (FidoResponse) response;
    }
}
