package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;

/**
 * Emits the owner read from the database when it is subscribed to, then completes.
 */
public class OwnerFetcher implements FlowableOnSubscribe<Owner> {

    @Override
    public void subscribe( FlowableEmitter<Owner> e ) throws Exception
    {
        e.onNext(DataBase.edit().getOwner());
        e.onComplete();
    }
}
