/*
 * Resets local state in four steps: it disconnects the socket, waits two seconds, cancels the
 * notification of every LocalNotifyType, and clears the database while keeping the user. It then
 * emits true once. Each step blocks, so the Flowable has to be subscribed off the main thread. An
 * InterruptedException from the sleep is thrown out of subscribe, and Flowable.create turns it
 * into onError.
 */
package app.account;

import android.content.Context;

import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.enums.LocalNotifyType;
import com.pelnomex.QPP.singletons.LocalNotificationHelper;

import storage.AppContextHolder;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public final class ClearLocalDataTask implements FlowableOnSubscribe<Boolean> {

    public final AccountPresenter presenter;

    public ClearLocalDataTask(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
        SocketHelper.getInstance().manager.disconnect();

        Thread.sleep(2_000);

        final LocalNotificationHelper notificationHelper = LocalNotificationHelper.getInstance();
        final Context context = AppContextHolder.context;
        // cancel every local notification type
        for (LocalNotifyType type : LocalNotifyType.values()) {
            notificationHelper.cancelNotification(context, type.getNotifyID());
        }
        DataBase.edit().clearAndKeepUser();

        emitter.onNext(true);
        emitter.onComplete();
    }
}
