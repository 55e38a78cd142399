/*
 * Returns a Flowable that completes a result with data the local database lacks. Index 0 takes a
 * TagsInfo and fetches its card's publisher only when that user is absent or unknown locally,
 * mapping the reply through ResultSelectorMapper index 0. Any other index takes a ReceiptResult
 * and fetches its unknown NFTs through the loader, which must be a ProductPresenter, mapping the
 * reply through ResultSelectorMapper index 1.
 */
package app.trade2;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.beans.receipts.ReceiptResult;
import com.pelnomex.QPP.beans.receipts.UnknownNFT;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.IdentifyCard;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.user.User;

import java.util.Collections;
import java.util.List;

public final class TagsInfoResolver implements Function {
    public final ProductLoader loader;
    public final int index;

    public TagsInfoResolver(ProductLoader p, int index) {
        this.index = index;
        this.loader = p;
    }

    @Override
    public final Object apply(Object result) {
        switch (index) {
            case 0: {
                TagsInfo tagsInfo = (TagsInfo) result;
                IdentifyCard info = tagsInfo.getIdentifyCard();
                // A TagsInfo with no card, or one whose publisher is stored and known, falls
                // through to Flowable.just with no request.
                if (info != null) {
                    User user = DataBase.edit().getUserByID(info.getPublisherID());
                    if (user == null || user.isUnknown()) {
                        return new FlowableMap<>(
                                ProductLoader.fetchUsersWithPublicIds(Collections.singletonList(info.getPublisherID())),
                                new ResultSelectorMapper(tagsInfo, 0));
                    }
                }
                return Flowable.just(tagsInfo);
            }
            default: {
                ReceiptResult r = (ReceiptResult) result;
                List<UnknownNFT> list = r.getUnknownNFTs();
                Flowable flowable;
                // An empty unknown-NFT list skips the request, so a receipt with nothing
                // unresolved is emitted as it is.
                if (list.size() > 0) {
                    flowable = new FlowableMap<>(
                            ((ProductPresenter) loader).fetchNftList(list), new ResultSelectorMapper(r, 1));
                } else {
                    flowable = Flowable.just(r);
                }
                return flowable;
            }
        }
    }
}
