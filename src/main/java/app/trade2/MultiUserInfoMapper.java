/*
 * Wraps a raw user list in a MultiUserInfoWithPublicIdResponse through its create factory, for use
 * as a map stage.
 */
package app.trade2;

import com.pelnomex.QPP.apis.response.MultiUserInfoWithPublicIdResponse;

import java.util.List;

import io.reactivex.functions.Function;

public final class MultiUserInfoMapper implements Function<List, MultiUserInfoWithPublicIdResponse> {

    @Override
    public MultiUserInfoWithPublicIdResponse apply(List users) throws Exception {
        return MultiUserInfoWithPublicIdResponse.create(users);
    }

}
