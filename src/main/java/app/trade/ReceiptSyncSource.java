/*
 * On subscription, syncs the details of every product in one receipt before emitting that receipt.
 * For each Sundry.Player that has a product, it starts an NFT metadata fetch when the product id
 * is an NFT kind, or a product detail fetch through the TransactionSyncer owner otherwise, each
 * mapped to the receipt. All fetches run merged; when every one completes, the receipt is emitted
 * once and the stream completes, and an error is forwarded to the emitter.
 */
package app.trade;

import io.reactivex.functions.Action;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.beans.receipts.UnknownNFT;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.transactions.Receipt;
import com.pelnomex.QPP.database.bean.transactions.Sundry;
import com.pelnomex.QPP.utils.ProductRules;

import app.trade2.ProductLoader;

import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn;

import java.util.ArrayList;
import java.util.List;

public final class ReceiptSyncSource implements FlowableOnSubscribe<Receipt> {
    public final TransactionSyncer owner;
    public final Receipt receipt;

    public ReceiptSyncSource(TransactionSyncer owner, Receipt receipt) {
        this.owner = owner;
        this.receipt = receipt;
    }

    @Override
    public final void subscribe(FlowableEmitter<Receipt> emitter) throws Exception {
        List<Flowable<Receipt>> syncFlowables = new ArrayList<>();
        // A receipt with no products gives an empty merge, which completes at once, so the receipt
        // is still emitted.
        for (Sundry.Player value : Sundry.Player.values()) {
            Product product = receipt.getProductByPlayer(value);
            if (product != null) {
                if (ProductRules.isNftKind(product.getId())) {
                    //同步Nft的元数据
                    UnknownNFT requestNftData = UnknownNFT.create(receipt.getNftKeyByPlayer(value));
                    Flowable<NFT> flowable = ProductLoader.fetchNftMeta(requestNftData);
                    // The fetched NFT is dropped; the mapped values are ignored by the no-argument
                    // subscribe, so only each fetch's completion or error counts.
                    Function<NFT, Receipt> mapper = new Function<NFT, Receipt>() {
                        @Override
                        public Receipt apply(NFT nft) throws Exception {
                            return receipt;
                        }
                    };
                    Flowable<Receipt> t = new FlowableMap(flowable, mapper);
                    syncFlowables.add(t);
                } else {
                    //普通产品
                    Flowable flowable = owner.fetchProductDetails(product, true);
                    Function<Product, Receipt> mapper = new Function<Product, Receipt>() {
                        @Override
                        public Receipt apply(Product product) throws Exception {
                            return receipt;
                        }
                    };
                    Flowable<Receipt> t = new FlowableMap(flowable, mapper);
                    syncFlowables.add(t);
                }
            }
        }
        // Setting the subscription as the emitter's disposable cancels the running fetches when
        // downstream cancels.
        emitter.setDisposable(Flowable.merge(syncFlowables)
                .doOnError(new ErrorForwarder(emitter))
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        emitter.onNext(receipt);
                        emitter.onComplete();
                    }
                })
                .subscribe());
    }

}
