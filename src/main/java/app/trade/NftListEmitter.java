/*
 * Emits the NFT list stored under the given key as a single item and then completes, reading the
 * database on the subscribing thread.
 */
package app.trade;

import com.pelnomex.QPP.beans.nfts.NftResult;
import com.pelnomex.QPP.database.DataBase;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public final class NftListEmitter implements FlowableOnSubscribe<NftResult> {
    public final String key;

    public NftListEmitter(String key) {
        super();
        this.key = key;
    }

    @Override
    public final void subscribe(FlowableEmitter<NftResult> emitter) throws Exception {
        emitter.onNext(DataBase.edit().findNftList(this.key));
        emitter.onComplete();
    }
}
