package app.account;

import io.reactivex.functions.Function;
import com.pelnomex.QPP.apis.request.fido.DeleteCredentialBody;
import com.pelnomex.QPP.apis.response.fido.FidoAuthenticationResponse;

import app.network.ServiceLocator;
import app.trade2.FidoResponseMapper;

/**
 * Takes the session token and credential id from the authentication response, requests deletion,
 * and maps the result with FidoResponseMapper.
 */
public final class DeleteCredentialMapper implements Function {
    @Override
    public final Object apply(Object o) throws Exception {
        FidoAuthenticationResponse response = (FidoAuthenticationResponse) o;
        io.reactivex.Flowable deletion = ServiceLocator.getService()
                .deleteCredential(response.getSessionToken(),
                        DeleteCredentialBody.create(response.getCredentialId()));
        return new io.reactivex.internal.operators.flowable.FlowableMap<>(deletion, new FidoResponseMapper());
    }
}
