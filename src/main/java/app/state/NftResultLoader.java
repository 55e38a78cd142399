/*
 * Looks up the NFTs for the given keys and emits them with the delete flag as one
 * NftChangedResult, then completes.
 */
package app.state;

import com.pelnomex.QPP.beans.nfts.NftChangedResult;
import com.pelnomex.QPP.database.DataBase;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.ArrayList;

public final class NftResultLoader implements FlowableOnSubscribe<NftChangedResult> {
    public final boolean isDelete;
    public final ArrayList keys;

    /**
     * The keys list is stored, not copied, so later changes by the caller reach the lookup.
     */
    public NftResultLoader(ArrayList keys, final boolean isDelete) {
        this.keys = keys;
        this.isDelete = isDelete;
    }

    @Override
    public final void subscribe(FlowableEmitter<NftChangedResult> emitter) throws Exception {
        emitter.onNext(NftChangedResult.create(DataBase.edit().findNftList(this.keys), this.isDelete));
        emitter.onComplete();
    }
}
