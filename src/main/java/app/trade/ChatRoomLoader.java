package app.trade;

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
     * Emits the stored room list. Each result's unknown-result part is handled, and the outcome is
     * mapped to a fresh read of the stored room list.
     */
    public final db.Flowable<ChatRoomResult> loadChatRooms() {
        db.Flowable flowable = db.Flowable.create(new ChatRoomListSource(), BackpressureStrategy.BUFFER);
        gb.Function function = new gb.Function() {
            @Override
            public final Object apply(Object p0) throws Exception {
                UnknownResult unknownResult = ((ChatRoomResult) p0).getUnknownResult();
                FlowableCreate create = handleUnknownResult(unknownResult);
                ChatRoomListMapper mapper = new ChatRoomListMapper();
                return new FlowableMap<>(create, mapper);
            }
        };
        int bufferSize = db.Flowable.BUFFER_SIZE;
        return flowable.flatMap(function, false, bufferSize, bufferSize);
    }
    
    /**
     * Runs a search for one target string; queryTypes may be empty and is passed on as given. The
     * result reaches the view only if it implements ServiceCallbacks; otherwise it is dropped.
     */
    public final void queryChatRoom(String targetString, ChatQueryType... queryTypes) {
        db.Flowable flowable = db.Flowable.just(targetString);
        ChatRoomSearchMapper mapper = new ChatRoomSearchMapper(this, queryTypes);
        int bufferSize = db.Flowable.BUFFER_SIZE;
        flowable.flatMap(mapper, false, bufferSize, bufferSize)
                .o(lb.a_2.b)
                .j(eb.a_2.a())
                .m(new SimpleSubscriber() {
                    @Override
                    public final void onSuccess(Object p0) {
                        ChatRoomResult result = (ChatRoomResult) p0;
                        BasePresenter2 presenter = ChatRoomLoader.this;
                        presenter.onViewAttached();
                        LoadingListener view = presenter.view;
                        if (view instanceof ServiceCallbacks) {
                            ((ServiceCallbacks) view).onChatRoomResult(result);
                        }
                    }
                });
    }
}
