/*
 * Runs once an Owner arrives. It stores the owner, starts several background syncs without keeping
 * their results or disposables, and marks the server helper online. The owner is written before
 * any sync starts, and the online status is set only after every sync has been started.
 */
package app.trade2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.beans.chat.MessageSyncProcess;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;
import app.trade.SyncPresenter;
import app.trade.UserListSubscriber;
import app.trade.ToggleHistorySubscriber;

public final class OwnerSyncConsumer implements Consumer {
    public final ConnectionModel presenter;

    public OwnerSyncConsumer(ConnectionModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        Owner owner = (Owner) obj;
        DataBase.edit().writeOrUpdateOwner(owner);
        SyncPresenter syncPresenter = this.presenter;
        
        // Templates are fetched on the computation scheduler and observed on the Android main
        // thread; the empty subscribe leaves results unhandled here.
        ProductLoader.fetchNftTemplates().subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        
        new UserListSubscriber();
        SyncPresenter.requestNftInventorySync(0L);
        
        // The name is registered with addIgnoreDisposable before the subscriber carrying that same
        // name is created and used.
        DexRetrofit.addIgnoreDisposable("checkContactAndSync");
        ToggleHistorySubscriber historySubscriber = new ToggleHistorySubscriber("checkContactAndSync", 0);
        syncPresenter.checkContactTimestamp(historySubscriber);
        syncPresenter.checkNotificationsAndSync(0L, 0, 0L, true);
        
        long ts = System.currentTimeMillis();
        MessageSyncProcess.createLast60Days(ts);
        
        ServerHelper.getInstance().offline = false;
        ServerHelper.getInstance().setLoginStatus(ServerHelper.LoginStatus.ONLINE);
    }
}
