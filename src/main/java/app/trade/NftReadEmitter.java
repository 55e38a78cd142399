/*
 * Marks an NFT as read in the database and asks the owning presenter to notify read badges.
 */
package app.trade;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.ReadBadge;
import com.pelnomex.QPP.database.bean.nfts.NFT;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public final class NftReadEmitter implements FlowableOnSubscribe<ReadBadge> {
    public final SyncPresenter owner;
    public final NFT nft;

    public NftReadEmitter(SyncPresenter owner, NFT nft) {
        super();
        this.owner = owner;
        this.nft = nft;
    }

    @Override
    public final void subscribe(FlowableEmitter<ReadBadge> emitter) throws Exception {
        // The read flag is stored under the NFT's key first, so the notification runs after the
        // flag is written.
        DataBase.edit().writeOrUpdateNFTRead(this.nft.getKey(), true);
        this.owner.notifyReadBadges();
    }
}
