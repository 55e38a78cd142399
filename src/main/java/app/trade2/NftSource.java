package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.nfts.NFT;

/**
 * Emits the stored NFT with the given key, details included, then completes.
 */
public final class NftSource implements FlowableOnSubscribe<NFT> {
    public final String key;

    public NftSource(String key) {
        this.key = key;
    }

    @Override
    public final void subscribe(FlowableEmitter<NFT> emitter) throws Exception {
        emitter.onNext(DataBase.edit().getNFTWithDetails(key));
        emitter.onComplete();
    }
}
