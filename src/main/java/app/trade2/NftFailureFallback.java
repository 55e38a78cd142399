/*
 * Error fallback for one NFT's metadata request. It logs the failed key and returns an NFT parsed
 * from the known entry with null as the second argument, so the batch still receives a value for
 * that NFT.
 */
package app.trade2;

import io.reactivex.functions.Function;

import android.util.Log;

import com.pelnomex.QPP.beans.receipts.UnknownNFT;
import com.pelnomex.QPP.database.bean.nfts.NFT;

public final class NftFailureFallback implements Function {

    public final UnknownNFT nft;

    public NftFailureFallback(UnknownNFT nft) {
        this.nft = nft;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        Log.e("CommonModel", "NFT " + nft.getKey() + " 更新失敗");
        return NFT.parse(nft, null);
    }
}
