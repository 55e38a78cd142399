/*
 * Maps a TagsInfo to the Flowable that supplies its tags.
 */
package app.trade2;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.enums.PossessStatus;

import io.reactivex.BackpressureStrategy;

public final class TagsCollectionFunction implements Function<TagsInfo, Flowable<Object>> {
    public final ProductLoader presenter;

    public final PossessStatus status;

    public TagsCollectionFunction(final ProductLoader presenter, final PossessStatus status) {
        this.presenter = presenter;
        this.status = status;
    }

    @Override
    public Flowable<Object> apply(final TagsInfo info) throws Exception {
        // Only COLLECTION status loads over the socket and maps through TagsSocketMapper.
        // Other statuses pass info to Flowable.just without loading.
        if (status == PossessStatus.COLLECTION) {
            // The same buffer size serves as both flatMap's concurrency and its prefetch.
            // delayErrors is false, so an error from any inner stream ends the result at once.
            final int bufferSize = Flowable.bufferSize();
            // BUFFER keeps every item TagsInfoSocketLoader emits until downstream requests it.
            return Flowable.create(new TagsInfoSocketLoader(info),
                    BackpressureStrategy.BUFFER)
                    .flatMap(new TagsSocketMapper(this, info), false, bufferSize, bufferSize);
        } else {
            return Flowable.just(info);
        }
    }
}
