/*
 * Loads and searches chat rooms as Rx pipelines and reports results to the presenter's view.
 * loadChatRooms first emits the stored list, passes its UnknownResult to observeUnknownResult, and
 * rereads the list once that request answers. queryChatRoom runs a search through
 * ChatRoomSearchMapper off the main thread and delivers the ChatRoomResult to the view on the main
 * thread.
 */
package app.trade;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.UnknownResult;
import com.pelnomex.QPP.beans.chat.ChatRoomResult;
import com.pelnomex.QPP.enums.ChatQueryType;

import app.billing.LoadingListener;
import app.listener.ServiceCallbacks;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.flowable.FlowableMap;

public class ChatRoomLoader<Listener> extends TransactionSyncer<Listener> {

    /**
     * The returned Flowable is neither subscribed nor scheduled here; the caller picks threads and
     * subscribes, and each subscription reads the database again.
     */
    public final Flowable<ChatRoomResult> loadChatRooms() {
        Flowable flowable = Flowable.create(new ChatRoomListSource(), BackpressureStrategy.BUFFER);
        Function function = new Function() {
            @Override
            public final Object apply(Object p0) throws Exception {
                UnknownResult unknownResult = ((ChatRoomResult) p0).getUnknownResult();
                Flowable create = observeUnknownResult(unknownResult);
                ChatRoomListMapper mapper = new ChatRoomListMapper();
                return new FlowableMap<>(create, mapper);
            }
        };
        // bufferSize serves as both maxConcurrency and prefetch, with errors not delayed, which
        // are the same values the one-argument flatMap uses.
        int bufferSize = Flowable.bufferSize();
        return flowable.flatMap(function, false, bufferSize, bufferSize);
    }
    
    public final void queryChatRoom(String targetString, ChatQueryType... queryTypes) {
        Flowable flowable = Flowable.just(targetString);
        ChatRoomSearchMapper mapper = new ChatRoomSearchMapper(this, queryTypes);
        int bufferSize = Flowable.bufferSize();
        // Subscribes at once; the search runs on the computation scheduler and the callback on the
        // Android main thread, so the view calls below happen on the UI thread.
        flowable.flatMap(mapper, false, bufferSize, bufferSize)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public final void onSuccess(Object p0) {
                        ChatRoomResult result = (ChatRoomResult) p0;
                        BasePresenter2 presenter = ChatRoomLoader.this;
                        presenter.hideViewLoading();
                        LoadingListener view = presenter.view;
                        // Only views implementing ServiceCallbacks get the result, while loading
                        // is hidden either way.
                        if (view instanceof ServiceCallbacks) {
                            ((ServiceCallbacks) view).onChatRoomResult(result);
                        }
                    }
                });
    }
}
