package app.trade2;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.DataBaseManager;

public final class SearchHistoryClearSource implements db.g_2<Boolean> {


    @Override
    public final void a(db.f_2<Boolean> emitter) throws Exception {
        DataBaseManager dataBaseManager = DataBase.edit();
        // Emits whatever flag the delete call returns, then completes; no error is raised here.
        Boolean flag = dataBaseManager.deleteAllSearchProductHistories();
        emitter.onNext(flag);
        emitter.onComplete();
    }

}
