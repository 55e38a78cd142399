/*
 * Per-item consumer for a batch refresh. Each NFT that arrives, whether fetched or a fallback, is
 * logged and appended to the shared list that is later emitted as the batch result.
 */
package app.trade2;

import io.reactivex.functions.Consumer;

import android.util.Log;

import com.pelnomex.QPP.database.bean.nfts.NFT;

import java.util.ArrayList;

public final class NftUpdatedCallback implements Consumer {

    public final ArrayList updatedNfts;

    public NftUpdatedCallback(ArrayList updatedNfts) {
        this.updatedNfts = updatedNfts;
    }

    @Override
    public final void accept(Object o) throws Exception {
        NFT nft = (NFT) o;
        Log.e("CommonModel", "NFT " + nft.getKey() + " 更新完成");
        updatedNfts.add(nft);
    }
}
