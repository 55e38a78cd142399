/*
 * Syncs user data in one of two modes, chosen by the constructor. The ItemSelectMapper constructor
 * (mode 0) ignores the reply and emits that mapper's owner item id. The Owner constructor (mode 1)
 * copies personal info from the reply onto the owner's user and writes it locally. It then starts
 * an upload if the user has not been uploaded, refreshes the ServerHelper owner from the database,
 * and returns the Owner.
 */
package app.trade2;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;

import com.raltarex.retrofit.DexRetrofit;
import com.raltarex.retrofit.RetryWithDelay;
import com.pelnomex.QPP.apis.UserApi;
import com.pelnomex.QPP.apis.request.user.UserInsertInfoBody;
import com.pelnomex.QPP.apis.response.users.PersonalInfoSelectResponse;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;

import io.reactivex.internal.operators.flowable.FlowableObserveOn;
import io.reactivex.internal.operators.flowable.FlowableRetryWhen;
import io.reactivex.internal.functions.Functions;

/**
 * 與伺服器同步擁有者訊息，並更新本地的資抖
 */
public final class OwnerSyncMapper implements Function {

    public final int mode;
    public final Object input;

    public OwnerSyncMapper(ItemSelectMapper input) {
        this.mode = 0;
        this.input = input;
    }

    public OwnerSyncMapper(ProductLoader presenter, Owner owner) {
        this.mode = 1;
        this.input = owner;
    }

    @Override
    public final Object apply(Object response) {
        switch (mode) {
            case 0: {
                // The response is not read; one item id is emitted for each element this mapper
                // receives.
                return Flowable.just(((ItemSelectMapper) input)
                        .owner.itemId);
            }
            default: {
                Owner owner = (Owner) input;
                User user = owner.getUser();
                // Other reply types leave the user unchanged but still go through the local write
                // below.
                if (response instanceof PersonalInfoSelectResponse) {
                    PersonalInfoSelectResponse res =
                            (PersonalInfoSelectResponse) response;
                    user.setPersonalInfoData(res);
                }
                final boolean writeDone = DataBase.edit()
                        .writeOrUpdateOwnerUserInfo(user);
                // If the local write fails, nothing is uploaded and the owner is not
                // refreshed; owner is returned either way.
                if (writeDone) {
                    if (!user.isUpload()) {
                        // 若基本資料並未上傳
                        String nickName = user.getName();
                        if (TextUtils.isEmpty(nickName)) {
                            nickName = User.createRandomName();
                            // The generated name is set on the user before the request body is
                            // built, so the upload carries it.
                            user.setName(nickName);
                        }
                        // 傳至伺服器
                        Flowable upload = DexRetrofit.asApi(UserApi.class)
                                .insertUserInfo(UserInsertInfoBody.create(user,
                                        true))
                                .observeOn(Schedulers.io());
                        Flowable retry = new FlowableRetryWhen<>(upload,
                                new RetryWithDelay(3, 300));
                        // The upload is subscribed here with empty consumers, so apply returns
                        // without waiting for it. UserInfoUploadHandler runs after each successful
                        // reply. Errors pass through LogErrorConsumer and then reach the empty
                        // error consumer.
                        new io.reactivex.internal.operators.flowable.FlowableDoAfterNext<>(retry,
                                new UserInfoUploadHandler(user))
                                .doOnError(new LogErrorConsumer())
                                .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
                    }
                    // 完成同步後，更新目前的擁有者
                    ServerHelper h = ServerHelper.getInstance();
                    h.owner = DataBase.edit()
                            .getOwner();
                }
                // The returned object is the Owner passed to the constructor, not the one just
                // read into ServerHelper.
                return owner;
            }
        }
    }
}
