/*
 * Renames a contact locally, then pushes the change to the server. On subscription the user gets
 * the new nickname, is marked UPDATE, saved and emitted at once. The contact-list update request
 * then runs, and the saved state becomes NORMAL only on a validated response. On any failure the
 * state is rewritten as UPDATE.
 */
package app.trade2;

import io.reactivex.internal.operators.flowable.FlowableDoOnEach;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.apis.FavoriteApi;
import com.pelnomex.QPP.apis.request.favorites.ContactListUpdateBody;
import com.pelnomex.QPP.apis.response.favorites.ContactListUpdateResponse;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.UpdateState;
import com.pelnomex.QPP.exceptions.DexException;

import io.reactivex.internal.functions.Functions;

public final class UserNicknameUpdateSource implements FlowableOnSubscribe<User> {
    public final User user;
    public final String nickName;

    public UserNicknameUpdateSource(User user, String nickName) {
        this.user = user;
        this.nickName = nickName;
    }

    @Override
    public final void subscribe(FlowableEmitter<User> emitter) throws Exception {
        User u = this.user;
        String name = this.nickName;
        u.setNickName(name);
        u.setUpdateState(UpdateState.UPDATE);
        
        DataBase.edit().writeOrUpdateUser(u);
        // The user is emitted before the server request is made, so subscribers see the local
        // rename without waiting for the network.
        emitter.onNext(u);
        
        ContactListUpdateBody body = ContactListUpdateBody.create(u);
        Flowable flowable = DexRetrofit.asApi(FavoriteApi.class).contactListUpdate(body);
        
        Consumer onSuccess = new Consumer() {
            @Override
            public final void accept(Object obj) throws Exception {
                ContactListUpdateResponse resp = (ContactListUpdateResponse) obj;
                if (!resp.isValidate()) {
                    // An invalid response becomes a DexException, which reaches the doOnError
                    // handler below and leaves the user marked UPDATE.
                    throw new DexException(-58);
                }
                u.setUpdateState(UpdateState.NORMAL);
                DataBase.edit().writeOrUpdateUser(u);
            }
        };
        
        // The subscription is not stored. Because subscribe has no error consumer, an error goes
        // on to RxJava's global error handler after doOnError has run.
        new FlowableDoOnEach<>(flowable, onSuccess, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
                .doOnError(new Consumer() {
                    @Override
                    public final void accept(Object obj) throws Exception {
                        Throwable throwable = (Throwable) obj;
                        u.setUpdateState(UpdateState.UPDATE);
                        DataBase.edit().writeOrUpdateUser(u);
                    }
                })
                .subscribe();
    }
}
