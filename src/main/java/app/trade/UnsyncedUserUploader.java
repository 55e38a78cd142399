/*
 * Uploads local contact changes that are still pending to the server and signals the outer emitter
 * with TRUE. subscribe reads the pending users from the database and, based on each user's update
 * state, builds an insert, delete or update request whose success handler resets that user
 * locally. When at least one request exists, the requests are merged and every one is subscribed
 * at once, and the responses go through SyncCompleteHandler, which emits TRUE and completes. When
 * there are none, TRUE and completion are emitted straight away.
 */
package app.trade;

import io.reactivex.internal.operators.flowable.FlowableDoOnEach;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.apis.FavoriteApi;
import com.pelnomex.QPP.apis.request.favorites.ContactListDeleteBody;
import com.pelnomex.QPP.apis.request.favorites.ContactListInsertBody;
import com.pelnomex.QPP.apis.request.favorites.ContactListUpdateBody;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.User;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableFromArray;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UnsyncedUserUploader implements FlowableOnSubscribe<Boolean> {
    @Override
    public final void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
        List<User> unDoneUpdateUsers = DataBase.edit().getUnDoneUpdateUsers();
        ArrayList list = new ArrayList<>();
        Iterator<User> it = unDoneUpdateUsers.iterator();
        // The no-op consumer and action fill the other doOnEach slots, so each FlowableDoOnEach
        // below reacts only to onNext.
        Consumer emptyConsumer = Functions.emptyConsumer();
        Action emptyAction = Functions.EMPTY_ACTION;
        while (it.hasNext()) {
            User user = it.next();
            switch (user.getUpdateState()) {
                case ADD: {
                    Flowable contactListInsert = DexRetrofit.asApi(FavoriteApi.class).contactListInsert(ContactListInsertBody.create(user));
                    InsertSuccessHandler insertSuccessHandler = new InsertSuccessHandler(user);
                    // The handler runs on each response before it is passed on, and updates the
                    // stored user only if the server validated the insert.
                    list.add(new FlowableDoOnEach(contactListInsert, insertSuccessHandler, emptyConsumer, emptyAction, Functions.EMPTY_ACTION));
                    break;
                }
                case REMOVE: {
                    Flowable contactListDelete = DexRetrofit.asApi(FavoriteApi.class).contactListDelete(ContactListDeleteBody.create(user.getId()));
                    DeleteSuccessHandler deleteSuccessHandler = new DeleteSuccessHandler(user);
                    list.add(new FlowableDoOnEach(contactListDelete, deleteSuccessHandler, emptyConsumer, emptyAction, Functions.EMPTY_ACTION));
                    break;
                }
                case UPDATE: {
                    Flowable contactListUpdate = DexRetrofit.asApi(FavoriteApi.class).contactListUpdate(ContactListUpdateBody.create(user));
                    UpdateSuccessHandler updateSuccessHandler = new UpdateSuccessHandler(user);
                    list.add(new FlowableDoOnEach(contactListUpdate, updateSuccessHandler, emptyConsumer, emptyAction, Functions.EMPTY_ACTION));
                    break;
                }
                // Users in any other state get no request.
                default:
                    break;
            }
        }
        // The array's length decides both the merge shape and the flatMap concurrency below.
        Flowable[] requests = (Flowable[]) list.toArray(new Flowable[list.size()]);
        if (requests.length > 0) {
            // Merge all pending requests and report once every one of them has run
            Flowable merged = requests.length == 0 ? Flowable.empty()
                    : requests.length == 1 ? Flowable.just(requests[0]) : new FlowableFromArray<>(requests);
            // maxConcurrency equals the request count, so every request is subscribed at once
            // instead of being queued.
            Flowable flattened = merged.flatMap(Functions.identity(), false, requests.length, Flowable.bufferSize());
            SyncCompleteHandler syncCompleteHandler = new SyncCompleteHandler(emitter);
            // The no-argument subscribe starts the merged requests, and the outer emitter is
            // signalled only through SyncCompleteHandler.
            new FlowableDoOnEach<>(flattened, syncCompleteHandler, emptyConsumer, emptyAction, Functions.EMPTY_ACTION).subscribe();
            return;
        }
        // With no pending users, the result is emitted immediately.
        emitter.onNext(Boolean.TRUE);
        emitter.onComplete();
    }
}
