package app.trade2;

import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.enums.PossessStatus;

import io.reactivex.BackpressureStrategy;

public final class TagsCollectionFunction implements gb.o_2<TagsInfo, db.e_2> {
    public final ProductLoader presenter;

    public final PossessStatus status;

    public TagsCollectionFunction(final ProductLoader presenter, final PossessStatus status) {
        this.presenter = presenter;
        this.status = status;
    }

    @Override
    public db.e_2 apply_2(final TagsInfo info) throws Exception {
        // Only COLLECTION status loads over the socket and maps through TagsCollectionMapper.
        // Other statuses pass info to db.e_2.h without loading.
        if (status == PossessStatus.COLLECTION) {
            final int bufferSize = db.e_2.a_5;
            // The BUFFER strategy queues socket emissions instead of dropping them.
            return db.e_2.a(new TagsInfoSocketLoader(info),
                    BackpressureStrategy.BUFFER)
                    .f(new TagsCollectionMapper(this, info), false, bufferSize, bufferSize);
        } else {
            return db.e_2.h(info);
        }
    }
}
