/*
 * Gate step in the owner login chain. It receives a flag saying whether a connection process is
 * already running, and either fails fast with a DexException or starts a new login. Starting sets
 * the shared retrieveMyInfo flag on ServerHelper. It then returns a Flowable that runs
 * OwnerUpdateOnSubscribe for the owner and flat-maps its output through OwnerLoginMapper.
 */
package app.trade2;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.exceptions.DexException;

import io.reactivex.BackpressureStrategy;

public final class OwnerLoginGate implements Function {
    public final ConnectionModel presenter;
    public final Owner owner;
    public final boolean forceRefresh;

    public OwnerLoginGate(ConnectionModel presenter, Owner owner, boolean forceRefresh) {
        this.presenter = presenter;
        this.owner = owner;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        // true means a login is already running. The exception becomes a stream error and leaves
        // retrieveMyInfo unchanged.
        if ((Boolean) o)
            throw new DexException("正在連線處理流程中.....");

        // Set here; the login's end clears it (ConnectionModel on success, LoginErrorHandler on failure).
        ServerHelper.getInstance().retrieveMyInfo = true;

        return Flowable.create(new OwnerUpdateOnSubscribe(owner), BackpressureStrategy.BUFFER)
                .flatMap(new OwnerLoginMapper(presenter, forceRefresh), false, Flowable.bufferSize(), Flowable.bufferSize());
    }
}
