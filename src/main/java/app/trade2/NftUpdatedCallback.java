package app.trade2;

import android.util.Log;

import com.pelnomex.QPP.database.bean.nfts.NFT;

import java.util.ArrayList;

/**
 * Collects each finished NFT, fallbacks included, into the list shared with the batch.
 */
public final class NftUpdatedCallback implements gb.g_2 {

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
