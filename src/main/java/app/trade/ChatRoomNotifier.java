/*
 * Acts as both a Consumer and a Function, with behaviour set by the owner and mode passed in. As a
 * Consumer it broadcasts a MESSAGE_CHANGED room change for the owner ChatRoom. As a Function, mode
 * 1 turns a list of not-yet-synced keys into an NFT fetch on the SyncPresenter owner. Any other
 * mode turns an error into an immediate timer tick while the owner's TransactionInfo is still
 * syncing, or back into an error Flowable once syncing has finished.
 */
package app.trade;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.enums.RoomChangedType;

import app.state.SyncBroadcastManager;
import storage.AppContextHolder;

import java.util.ArrayList;

public final class ChatRoomNotifier implements Consumer, Function {
    public final Object owner;
    public final int mode;

    public ChatRoomNotifier(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void accept(Object o) throws Exception {
        Message chatMessage = (Message) o;
        // The owner must be a ChatRoom when this is used as a Consumer; the broadcast uses the
        // context held by AppContextHolder.
        SyncBroadcastManager.getInstance().sendChatRoomChanged(AppContextHolder.context, (ChatRoom) owner, RoomChangedType.MESSAGE_CHANGED);
    }

    @Override
    public Object apply(Object o) {
        switch (mode) {
            case 1:
                ArrayList notSyncKeys = (ArrayList) o;
                SyncPresenter presenter = (SyncPresenter) owner;
                // Looks up the unknown NFT records for those keys in the database and returns the
                // presenter's fetch for them.
                return presenter.fetchNftList(DataBase.edit().getUnknownNFTByKeys(notSyncKeys));
            default:
                Throwable err = (Throwable) o;
                // In other modes the owner must be a ProductListRefresher whose target is a
                // TransactionInfo.
                TransactionInfo transactionInfo = (TransactionInfo) ((ProductListRefresher) owner).target;
                Flowable f;
                if (transactionInfo.isSyncFinish() == false) {
                    // A zero delay on the computation scheduler, so the single tick fires at once.
                    f = Flowable.timer(0L, TimeUnit.MILLISECONDS, Schedulers.computation());
                } else {
                    f = Flowable.error(err);
                }
                return f;
        }
    }
}
