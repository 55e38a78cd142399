package app.trade2;

import android.util.Log;

import com.pelnomex.QPP.database.bean.nfts.NFT;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs once all fetches end. It emits the collected list as a single item, then completes.
 */
public final class NftBatchCompleteAction implements gb.a_2 {

    public final List keys;
    public final db.f_2 emitter;
    public final ArrayList updatedNfts;

    public NftBatchCompleteAction(List keys, db.f_2 emitter,
                                  ArrayList updatedNfts) {
        this.keys = keys;
        this.emitter = emitter;
        this.updatedNfts = updatedNfts;
    }

    @Override
    public final void run() throws Exception {
        Log.e("CommonModel", "此次批次NFT陣列 " + keys.toString() + "更新完畢");

        ArrayList<NFT> results = updatedNfts;
        db.d_2 emitter = this.emitter;
        // The emitted list is the same instance the callbacks filled.
        emitter.onNext(results);
        emitter.onComplete();
    }
}
