/*
 * Emits a single NFT lookup from the local database for the keyword, then completes; the query
 * runs on whichever thread subscribes.
 */
package app.trade2;

import com.pelnomex.QPP.beans.nfts.NftResult;
import com.pelnomex.QPP.database.DataBase;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public final class NftListSource implements FlowableOnSubscribe<NftResult> {

    public final String keyword;

    public NftListSource(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public final void subscribe(FlowableEmitter<NftResult> e) throws Exception {
        e.onNext(DataBase.edit().findNftList(keyword));
        e.onComplete();
    }
}
