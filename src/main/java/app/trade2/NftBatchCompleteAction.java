/*
 * Runs once every per-NFT request in a batch has finished. It logs the batch keys, then emits the
 * shared list of updated NFTs as a single item and completes the outer emitter.
 */
package app.trade2;

import io.reactivex.functions.Action;
import io.reactivex.FlowableEmitter;

import android.util.Log;


import java.util.ArrayList;
import java.util.List;

public final class NftBatchCompleteAction implements Action {

    public final List keys;
    public final FlowableEmitter emitter;
    public final ArrayList updatedNfts;

    public NftBatchCompleteAction(List keys, FlowableEmitter emitter,
                                  ArrayList updatedNfts) {
        this.keys = keys;
        this.emitter = emitter;
        this.updatedNfts = updatedNfts;
    }

    @Override
    public final void run() throws Exception {
        Log.e("CommonModel", "此次批次NFT陣列 " + keys.toString() + "更新完畢");

        // The list is the one NftUpdatedCallback appended to as each item arrived. At this point
        // it holds one entry per NFT that emitted, fetched or fallback.
        emitter.onNext(updatedNfts);
        emitter.onComplete();
    }
}
