/*
 * Rebuilds a read badge from a RED_BALL_SYNC intent: it reads the type and id extras written by
 * SyncBroadcastManager.sendReadBadge, gets or creates the badge of that type, and emits it.
 */
package app.state;

import android.content.Intent;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.ReadBadge;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public final class ReadBadgeLoader implements FlowableOnSubscribe<ReadBadge> {
    public final Intent intent;

    public ReadBadgeLoader(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void subscribe(FlowableEmitter<ReadBadge> emitter) throws Exception {
        // A missing type extra falls back to 0 before the type lookup.
        int type = this.intent.getIntExtra("read_badge_type", 0);
        ReadBadge readBadge = DataBase.edit().getOrCreateReadBadge(ReadBadge.Type.findTypeByValue(type));
        readBadge.setBadgeID(intent.getStringExtra("read_badge_specific_id"));
        emitter.onNext(readBadge);
        emitter.onComplete();
    }
}
