/*
 * Builds a Flowable that refreshes a list of NFTs together and emits the results as one list. Each
 * NFT gets its own metadata request, and an error is replaced by a fallback NFT, so one failure
 * does not end the batch. Each emitted NFT is appended to a shared list. The requests are merged
 * with flatMap, and on completion NftBatchCompleteAction pushes that list to the outer emitter.
 */
package app.trade2;

import io.reactivex.internal.operators.flowable.FlowableDoOnEach;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import android.util.Log;

import com.pelnomex.QPP.beans.receipts.UnknownNFT;
import com.pelnomex.QPP.database.bean.nfts.NFT;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableFromIterable;
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public final class NftBatchUpdateSource implements FlowableOnSubscribe<List<NFT>> {

    public final List<UnknownNFT> nfts;

    /**
     * The loader argument is not stored; metadata is fetched through the static
     * ProductLoader.fetchNftMeta.
     */
    public NftBatchUpdateSource(ProductLoader loader, List<UnknownNFT> nfts) {
        this.nfts = nfts;
    }

    @Override
    public final void subscribe(final FlowableEmitter<List<NFT>> emitter) throws Exception {
        // The keys are used only for the start and completion log lines.
        List<String> keys = nfts.stream().map(new NftKeyMapper()).collect(Collectors.toList());
        Log.e("CommonModel", "開始批次更新 NFT陣列 " + keys.toString());

        // Shared by every per-item callback and the completion action. Items are added in the
        // order they leave the merge, which need not match the order of nfts.
        final ArrayList<NFT> updated = new ArrayList<>();
        final ArrayList flowableList = new ArrayList<>();
        for (UnknownNFT nft : nfts) {
            Flowable flowable = ProductLoader.fetchNftMeta(nft);
            Flowable fallback = new FlowableOnErrorReturn<>(flowable, new NftFailureFallback(nft));

            flowableList.add(new FlowableDoOnEach(fallback,
                    new NftUpdatedCallback(updated), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION));
        }

        // Used as both maxConcurrency and prefetch, so up to that many metadata requests can be
        // subscribed at once.
        int bufferSize = Flowable.bufferSize();
        Flowable sources = new FlowableFromIterable<>(flowableList);
        // The merge is subscribed with no consumer, so the outer emitter gets data only through
        // doOnComplete. With an empty nfts list the merge completes at once and an empty list is
        // emitted.
        sources.flatMap(Functions.identity(), false, bufferSize, bufferSize) // 多種同步請求
                .doOnComplete(new NftBatchCompleteAction(keys, emitter, updated))
                .subscribe();
    }
}
