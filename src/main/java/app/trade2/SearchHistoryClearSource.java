/*
 * Deletes every stored search-product history when subscribed, emits the Boolean the database
 * returns, and completes. The work runs on whichever thread subscribes.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.DataBaseManager;

public final class SearchHistoryClearSource implements FlowableOnSubscribe<Boolean> {


    @Override
    public final void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
        DataBaseManager dataBaseManager = DataBase.edit();
        Boolean flag = dataBaseManager.deleteAllSearchProductHistories();
        emitter.onNext(flag);
        emitter.onComplete();
    }

}
