package app.trade;

import io.reactivex.internal.operators.flowable.FlowableDoOnEach;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.ReadBadge;

import app.trade2.ProductPresenter;

import io.reactivex.internal.functions.Functions;

/**
 * Function that ignores the incoming Long and returns a Flowable, not a plain value. The
 * SPECIFIC_NOTIFICATION read badge is fetched or created from the database when apply runs. Its id
 * is set to the notification id, and BadgeSaveConsumer runs on the badge when it is emitted.
 */
public final class ReadBadgeMapper implements Function {

    public final SyncPresenter presenter;
    public final long notificationId;

    public ReadBadgeMapper(ProductPresenter a, long messageId) {
        this.presenter = a;
        this.notificationId = messageId;
    }

    @Override
    public Object apply(Object o) throws Exception {
        Long aLong = (Long) o;
        ReadBadge badge = DataBase.edit().getOrCreateReadBadge(ReadBadge.Type.SPECIFIC_NOTIFICATION);
        // The id is stored as text, for example 42 becomes "42". The change is saved only by
        // BadgeSaveConsumer when the Flowable emits.
        badge.setBadgeID(String.valueOf(notificationId));

        Flowable source = Flowable.just(badge);
        return new FlowableDoOnEach<>(source, new BadgeSaveConsumer(), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
    }
}
