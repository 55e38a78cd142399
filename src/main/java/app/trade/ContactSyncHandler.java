/*
 * Serves two steps of a contact sync chain driven by a SyncPresenter. As a consumer it marks a
 * message as deleting and tells the presenter's view, if that view implements ServiceCallbacks. As
 * a function it checks each page of contact metadata. A finished sync clears the favourite users,
 * stores the contact info and yields its users. An unfinished one asks SyncPresenter for the next
 * page, so the chain repeats until the metadata reports completion.
 */
package app.trade;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import android.util.Log;

import app.listener.ServiceCallbacks;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.ContactInfo;
import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.enums.MsgState;


public final class ContactSyncHandler implements Consumer<Message>, Function<ContactInfo, Object> {

    /**
     * apply casts model back to SyncPresenter to fetch the next page, so it must be that type.
     */
    public final ChatRoomLoader model;

    public ContactSyncHandler(@SuppressWarnings("SameParameterValue") SyncPresenter model) {
        this.model = model;
    }

    @Override
    public void accept(Message response) throws Exception {
        response.setState(MsgState.DELETING);
        if (this.model.view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) this.model.view).onMessageUpdated(response);
        }
    }

    @Override
    public Object apply(ContactInfo cachedMeta) throws Exception {
        if (cachedMeta.isSyncFinish()) {
            DataBase.edit().deleteAllFavoriteUsers();
            DataBase.edit().writeOrUpdateContactInfo(cachedMeta);
            Log.e("SyncModel", "同步聯絡人結束，總數" + cachedMeta.getSize());
            return Flowable.just(cachedMeta.getUsers());
        } else {
            Log.e("SyncModel", "同步聯絡人中.....當前筆數" + cachedMeta.getSize());
            return SyncPresenter.fetchContactList((SyncPresenter) this.model, cachedMeta);
        }
    }
}
