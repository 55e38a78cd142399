package app.trade2;

import com.pelnomex.QPP.beans.receipts.ReceiptResult;
import com.pelnomex.QPP.beans.receipts.UnknownNFT;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.IdentifyCard;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.user.User;

import java.util.Collections;
import java.util.List;

/**
 * Index 0 takes a TagsInfo and any other index takes a ReceiptResult; a mismatch between index and
 * input type fails at the cast.
 */
public final class TagsInfoResolver implements gb.o_2 {
    public final ProductLoader loader;
    public final int index;

    public TagsInfoResolver(ProductLoader p, int index) {
        this.index = index;
        this.loader = p;
    }

    @Override
    public final Object apply_2(Object result) {
        switch (index) {
            case 0: {
                TagsInfo tagsInfo = (TagsInfo) result;
                IdentifyCard info = tagsInfo.getIdentifyCard();
                // Without an identify card no publisher lookup is made.
                if (info != null) {
                    User user = DataBase.edit().getUserByID(info.getPublisherID());
                    // A publisher missing locally or marked unknown is fetched by its public id
                    // before ResultSelectorMapper with index 0 maps tagsInfo.
                    if (user == null || user.isUnknown()) {
                        return new io.reactivex.internal.operators.flowable.o_2<>(
                                ProductLoader.fetchUsersWithPublicIds(Collections.singletonList(info.getPublisherID())),
                                new ResultSelectorMapper(tagsInfo, 0));
                    }
                }
                return db.e_2.h(tagsInfo);
            }
            default: {
                ReceiptResult r = (ReceiptResult) result;
                List<UnknownNFT> list = r.getUnknownNFTs();
                db.e_2 flowable;
                // An empty unknown NFT list skips the fetch; when it is not empty, loader must be
                // a ProductPresenter for this cast.
                if (list.size() > 0) {
                    flowable = new io.reactivex.internal.operators.flowable.o_2<>(
                            ((ProductPresenter) loader).fetchUnknownNfts(list), new ResultSelectorMapper(r, 1));
                } else {
                    flowable = db.e_2.h(r);
                }
                return flowable;
            }
        }
    }
}
