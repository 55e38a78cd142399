/*
 * Maps a loaded NFT to the captured info without reading the NFT, so the stream emits that same
 * info once for each NFT it receives.
 */
package app.applink;

import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.database.bean.nfts.NFT;

import io.reactivex.functions.Function;

public final class NftLinkInfoMapper implements Function<NFT, AppLinkInfo> {

    public final AppLinkInfo info;

    public NftLinkInfoMapper(AppLinkInfo info) {
        this.info = info;
    }

    @Override
    public final AppLinkInfo apply(NFT nft) throws Exception {
        return info;
    }
}
