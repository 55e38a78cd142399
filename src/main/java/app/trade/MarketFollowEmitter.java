/*
 * Follows or unfollows a market user optimistically: the local tracker is updated and the user
 * emitted before the server call is made. The server request runs on the computation scheduler. A
 * valid reply confirms the tracker as NORMAL. An invalid reply or a failed call records ADD or
 * REMOVE as its update state.
 */
package app.trade;

import io.reactivex.internal.operators.flowable.FlowableDoOnEach;

import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.apis.MarketApi;
import com.pelnomex.QPP.apis.request.market.UpdateMarketFollowerStateBody;
import com.pelnomex.QPP.apis.response.ApiResponse;
import com.pelnomex.QPP.apis.response.SuccessResponse;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.market.MarketTracker;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.UpdateState;
import com.pelnomex.QPP.exceptions.DexException;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn;
import io.reactivex.schedulers.Schedulers;

public final class MarketFollowEmitter implements FlowableOnSubscribe<User> {
    public final User user;
    public final boolean tracked;

    public MarketFollowEmitter(User user, boolean tracked) {
        super();
        this.user = user;
        this.tracked = tracked;
    }

    @Override
    public final void subscribe(FlowableEmitter<User> emitter) throws Exception {
        Flowable<SuccessResponse> call;
        user.setTracked(tracked);
        // Looked up by the user's id; the same tracker object is captured by both callbacks below
        // and rewritten by them.
        final MarketTracker marketTracker = DataBase.edit().getTrackerByID(user.getId());
        marketTracker.setTracked(tracked);
        marketTracker.setStatusChangedTimeMills(System.currentTimeMillis());
        marketTracker.setUpdateState(UpdateState.NORMAL);
        DataBase.edit().writeOrUpdateMarketTracker(marketTracker);
        // Emitted before the network call, so subscribers see the new tracked state even if the
        // server later rejects it.
        emitter.onNext(user);
        // A true tracked flag calls addMarketFollowing and false calls deleteMarketFollowing, both
        // with a body built from the user id.
        if(tracked) {
            call = DexRetrofit.asApi(MarketApi.class).addMarketFollowing(UpdateMarketFollowerStateBody.create(user.getId()));
        }
        else {
            call = DexRetrofit.asApi(MarketApi.class).deleteMarketFollowing(UpdateMarketFollowerStateBody.create(user.getId()));
        }

        if(call != null) {
            Flowable subscribed = call.subscribeOn(Schedulers.computation());
            new FlowableDoOnEach<>(subscribed, new Consumer() {
                @Override
                public final void accept(Object o) throws Exception {
                    if(((ApiResponse)o).isValidate()) {
                        UpdateState state = UpdateState.NORMAL;
                        marketTracker.setUpdateState(state);
                        // Uses the overload that also takes the tracked flag, unlike the local
                        // write above.
                        DataBase.edit().writeOrUpdateMarketTracker(marketTracker, MarketFollowEmitter.this.tracked);
                        return;
                    }

                    // Throwing inside doOnEach turns an invalid reply into an error, which reaches
                    // the doOnError handler below.
                    throw new DexException(-58);
                }
            }, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).doOnError(new Consumer() {
                @Override
                public final void accept(Object o) throws Exception {
                    // For example, a failed follow stores ADD and a failed unfollow stores REMOVE
                    // on the tracker.
                    UpdateState state = MarketFollowEmitter.this.tracked ? UpdateState.ADD : UpdateState.REMOVE;
                    marketTracker.setUpdateState(state);
                    DataBase.edit().writeOrUpdateMarketTracker(marketTracker);
                }
            }).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        }
    }
}
