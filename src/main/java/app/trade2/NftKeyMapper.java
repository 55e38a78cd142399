/*
 * Maps an UnknownNFT to its key string; batch updates use it to build the key list they log.
 */
package app.trade2;

import com.pelnomex.QPP.beans.receipts.UnknownNFT;

import java.util.function.Function;

public final class NftKeyMapper implements Function<UnknownNFT, String> {
    @Override
    public final String apply(UnknownNFT nft) {
        return nft.getKey();
    }
}
