/*
 * Picks a follow-up stream from the tag state fixed at construction, not from the state carried by
 * the incoming item. States with ordinal 2 or 4 run TagVoucherSizeUpdater with the incoming state
 * and map its results through ExpirationProductFunction. Every other state loads product details
 * for the TagsInfo's discard tag keys and maps each product through DiscardVoucherMapper, which
 * reads this mapper's tags and state.
 */
package app.trade2;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.functions.Function;

import app.trade.ProductDetailTask;
import app.trade.TagVoucherSizeUpdater;

import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.enums.TagState;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.operators.flowable.FlowableCreate;

import java.util.List;

public final class TagDiscardMapper implements Function {

    public final TagState state;
    public final TagsInfo tags;
    public final ProductPresenter presenter;

    public TagDiscardMapper(ProductPresenter presenter, TagState state, TagsInfo tags) {
        this.presenter = presenter;
        this.state = state;
        this.tags = tags;
    }

    @Override
    public final Object apply(Object response) throws Exception {
        TagState t = (TagState) response;
        switch (state.ordinal()) {
            case 4:
            case 2: {
                final Flowable sizeUpdates = Flowable
                        .create(new TagVoucherSizeUpdater(tags, t),
                                BackpressureStrategy.BUFFER);
                return new FlowableMap<>(sizeUpdates,
                        new ExpirationProductFunction());
            }
            default: {
                List<String> keys = tags.getDiscardTagKeys();
                // The key count is passed as a long along with the keys and the tags id; an empty
                // key list gives size 0.
                long size = keys.size();
                long tagsId = tags.getId();
                Flowable flowable = Flowable.create(
                        new ProductDetailTask(keys, tagsId, size),
                        BackpressureStrategy.BUFFER);
                return new FlowableMap<>(flowable,
                        new DiscardVoucherMapper(this));
            }
        }
    }
}
