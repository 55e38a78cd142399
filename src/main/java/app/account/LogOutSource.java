/*
 * Performs a full local sign-out as a one-shot Flowable. It drops the socket connection and wipes
 * the database, the legacy SQLite store, server state, preferences and app data. It then resets
 * the server choice and cancels every local notification type. Finally it stores a fresh owner in
 * sign-in state and emits true. The steps run in order on the thread that subscribes; an exception
 * from any step skips the rest and, through Flowable.create, reaches the subscriber as an error.
 */
package app.account;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import android.content.Context;

import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.connection.sockets.ServerConfig;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.old.OldSQLiteHelper;
import com.pelnomex.QPP.enums.LocalNotifyType;
import com.pelnomex.QPP.singletons.LocalNotificationHelper;

import storage.AppContextHolder;
import app.preference.PreferenceHelper;
import callbacks.AppContextProvider;

public final class LogOutSource implements FlowableOnSubscribe<Boolean> {

    public final AccountPresenter presenter;

    public LogOutSource(AccountPresenter host) {
        presenter = host;
    }

    @Override
    public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
        SocketHelper.getInstance().manager.disconnect();
        Context context = AppContextHolder.context;
        DataBase.edit().clearAll();
        OldSQLiteHelper.getHelper(context).delete();
        ServerHelper.getInstance().reset();
        PreferenceHelper.getInstance(context).preferences.edit().clear().apply();

        // The fixed server choice goes back to 0 and is persisted before a server is picked, so the reset
        // survives a restart.
        ServerConfig serverSelector = SocketHelper.getInstance().manager.serverConfig;
        serverSelector.fixedPort = 0;
        serverSelector.persist();
        serverSelector.pickServer();
        AppContextProvider.clearData(context);

        LocalNotificationHelper helper = LocalNotificationHelper.getInstance();
        // Loops over every LocalNotifyType value, so a newly added constant is cancelled here with
        // no extra code.
        for (LocalNotifyType type : LocalNotifyType.values())
            helper.cancelNotification(context, type.getNotifyID());

        // The owner is written after clearAll, so the wipe cannot remove it, and its ON_SIGN_IN
        // status is what remains once logout finishes.
        Owner owner = new Owner();
        owner.setStatus(Owner.Status.ON_SIGN_IN);
        DataBase.edit().writeOrUpdateOwner(owner);
        emitter.onNext(true);
        emitter.onComplete();
    }
}
