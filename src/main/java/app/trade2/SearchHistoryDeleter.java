package app.trade2;

import com.pelnomex.QPP.database.DataBase;

/**
 * 刪除所有搜尋紀錄
 */
public final class SearchHistoryDeleter implements db.g_2<Boolean> {

    @Override
    public final void a(db.f_2<Boolean> emitter) throws Exception {
        // A false result is emitted normally rather than raised as an error.
        final boolean done = DataBase.edit().deleteAllSearchUserHistories();
        emitter.onNext(done);
        emitter.onComplete();
    }
}
