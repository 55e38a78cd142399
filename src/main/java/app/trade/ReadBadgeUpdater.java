/*
 * For a badge type, loads or creates its read badge, marks the stored badge id as read and writes
 * it back. It returns a single-item Flowable of that badge, which runs BadgeSaveConsumer on the
 * item.
 */
package app.trade;

import io.reactivex.internal.operators.flowable.FlowableDoOnEach;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import androidx.annotation.NonNull;


import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.ReadBadge;

import io.reactivex.internal.functions.Functions;

/**
 * Marks a read-badge as "read" for the given ID, persists it and emits it.
 */
public final class ReadBadgeUpdater implements Function<ReadBadge.Type, Object> {

    public final String badgeId;

    public ReadBadgeUpdater(SyncPresenter owner, String badgeId) {
        this.badgeId = badgeId;
    }

    @Override
    public Object apply(@NonNull ReadBadge.Type type) throws Exception {
        // The database work happens when apply runs, before anyone subscribes to the returned
        // Flowable; only BadgeSaveConsumer waits for a subscription.
        ReadBadge badge = DataBase.edit().getOrCreateReadBadge(type);
        badge.putRead(badgeId, true);
        badge.setBadgeID(badgeId);
        DataBase.edit().writeOrUpdateReadBadge(badge);
        Flowable just = Flowable.just(badge);
        return new FlowableDoOnEach<>(just, new BadgeSaveConsumer(), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
    }
}
