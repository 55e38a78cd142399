package app.trade2;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;

/**
 * Emits the owner read from the database when a runs, then completes.
 */
public class OwnerFetcher implements db.g_2<Owner> {

    @Override
    public void a( db.f_2<Owner> e ) throws Exception
    {
        e.onNext(DataBase.edit().getOwner());
        e.onComplete();
    }
}
