/*
 * Wraps a raw NFT list in an NFTListResponse through its create factory, for use as a map stage.
 */
package app.trade2;

import com.pelnomex.QPP.apis.response.NFTListResponse;

import java.util.List;

import io.reactivex.functions.Function;

public final class NftListMapper implements Function<List, NFTListResponse> {

    @Override
    public NFTListResponse apply(List nfTs) throws Exception {
        return NFTListResponse.create(nfTs);
    }
}
