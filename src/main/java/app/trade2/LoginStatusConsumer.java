/*
 * Casts the incoming value to Owner.Status without using it. It calls
 * ConnectionModel.storePendingAppLink, then has LoginNotifier send a service-changed notice with
 * the application context and ServerHelper's current session index.
 */
package app.trade2;

import io.reactivex.functions.Consumer;

import android.content.Context;

import storage.AppContextHolder;
import app.state.LoginNotifier;

import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.bean.user.Owner;

public final class LoginStatusConsumer implements Consumer {
    @Override
    public final void accept(Object status) throws Exception {
        Owner.Status ownerStatus = (Owner.Status) status;
        ConnectionModel.storePendingAppLink();
        LoginNotifier loginnotifier = LoginNotifier.getInstance();
        Context context = AppContextHolder.context;
        int serviceNum =  ServerHelper.getInstance().getSessionIndex();
        loginnotifier.getClass();
        LoginNotifier.sendServiceChanged(context, serviceNum);
    }
}
