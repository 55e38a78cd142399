package app.trade2;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.enums.AcceptStatus;

public final class TradeListFunction implements gb.o_2<AcceptStatus, db.e_2>, db.g_2 {
    @Override
    public void a(final db.f_2 emitter) throws Exception {
        // Reads the database on each call, emits the transaction info once and then completes.
        emitter.onNext(DataBase.edit().getTransactionInfo());
        emitter.onComplete();
    }

    @Override
    public db.e_2 apply_2(final AcceptStatus status) throws Exception {
        return db.e_2.h(DataBase.edit().getTradeListByStatus(AcceptStatus.WAIT_ACCEPT));
    }
}
