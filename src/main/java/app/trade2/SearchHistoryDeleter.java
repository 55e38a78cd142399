/*
 * Deletes every saved user search history on subscribe and emits the database call's boolean
 * result once before completing; a false result is emitted as an item, not as an error.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.pelnomex.QPP.database.DataBase;

/**
 * 刪除所有搜尋紀錄
 */
public final class SearchHistoryDeleter implements FlowableOnSubscribe<Boolean> {

    @Override
    public final void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
        final boolean done = DataBase.edit().deleteAllSearchUserHistories();
        emitter.onNext(done);
        emitter.onComplete();
    }
}
