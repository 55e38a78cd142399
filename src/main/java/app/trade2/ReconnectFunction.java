/*
 * Starts a reconnect login for the owner stored in the database. It returns a Flowable that runs
 * the login through OwnerLoginGate and delivers its results on the computation scheduler.
 */
package app.trade2;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import app.account.AccountPresenter;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.exceptions.DexException;

public class ReconnectFunction implements Function {
    public final ConnectionModel loginFlow;

    public ReconnectFunction(AccountPresenter loginFlow)
    {
        this.loginFlow = loginFlow;
    }

    @Override
    public Object apply(Object o) throws Exception
    {
        final Owner owner = DataBase.edit().getOwner();
        // Throwing here fails the calling stream when the client is already online or the owner is
        // not verified, so no login is attempted in either case.
        if (ServerHelper.getInstance().loginStatus == ServerHelper.LoginStatus.ONLINE || !owner.isVerified())
            throw new DexException("當前已連線，不需要進行連線流程");

        // The login gate refuses while a login flow runs (retrieveMyInfo), else logs in the owner read above.
        Flowable ownerFlowable = Flowable.just(ServerHelper.getInstance().retrieveMyInfo);
        // flatMap does not delay errors and uses the default buffer size for both its concurrency
        // and its prefetch.
        return ownerFlowable
                .flatMap(new OwnerLoginGate(loginFlow, owner, true), false, Flowable.bufferSize(), Flowable.bufferSize())
                .observeOn(Schedulers.computation());
    }
}
