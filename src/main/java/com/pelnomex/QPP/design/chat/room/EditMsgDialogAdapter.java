package com.pelnomex.QPP.design.chat.room;

import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.design.alert.dialog.ChatRoomEditMsgDialogAdapter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;

import trade.DeleteMapper;
import trade.DeleteResultConsumer;
import trade.OnDeleteSubscribe;
import trade.OnRecallSubscribe;
import trade.RecallMainSubscribe;
import trade.RecallMapper;
import trade.RecallResultConsumer;

import db.Scheduler;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableObserveOn;

import app.trade2.ProductPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.operators.flowable.FlowableDoOnEach;
import io.reactivex.Flowable;

/**
 * Message actions from the edit dialog. Each one starts its repository work asynchronously and
 * closes the dialog without waiting for the result.
 */
public final class EditMsgDialogAdapter extends ChatRoomEditMsgDialogAdapter {

    public final ChatRoomActivity.ChatMsgAdapter.BaseHolder holder;
    public final Message message;

    public EditMsgDialogAdapter(ChatRoomActivity.ChatMsgAdapter.BaseHolder editMsgTextView, Message message) {
        this.holder = editMsgTextView;
        this.message = message;
    }

    @Override
    public final void deleteMessage() {
        final MemberPresenter presenter = (MemberPresenter)holder.adapter.activity.presenter;
        final ProductPresenter db = presenter.repository;
        // Starts from the one message and delivers it on the main thread. The subscribe hook there
        // gets the repository.
        FlowableObserveOn observed = Flowable.just(message).observeOn(AndroidSchedulers.mainThread());
        OnDeleteSubscribe onSubscribe = new OnDeleteSubscribe(db);
        Flowable subscribed = new FlowableDoOnEach<>(observed, onSubscribe, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
        Scheduler scheduler = Schedulers.computation();
        Flowable background = subscribed.observeOn(scheduler);
        DeleteMapper mapper = new DeleteMapper();
        // The default buffer size serves as both max concurrency and prefetch. delayErrors is
        // false, so the first error ends the chain.
        int bufferSize = Flowable.bufferSize();
        // Results return to the main thread, where the consumer gets the repository and the
        // message.
        background.flatMap(mapper, false, bufferSize, bufferSize).o(scheduler)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DeleteResultConsumer(db, message));
        // The dialog closes as soon as the chain is started. The delete completes later.
        dismissDialog();
    }

    @Override
    public final void recallMessage() {
        final MemberPresenter presenter = (MemberPresenter)holder.adapter.activity.presenter;
        final ProductPresenter db = presenter.repository;
        FlowableObserveOn observed = Flowable.just(message).observeOn(AndroidSchedulers.mainThread());
        OnRecallSubscribe onSubscribe = new OnRecallSubscribe(db);
        Functions.h_2 requestConsumer;
        Functions.g_2 cancelAction;
        Flowable background = new FlowableDoOnEach<>(observed, onSubscribe, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
                .observeOn(Schedulers.computation());
        RecallMapper mapper = new RecallMapper();
        int bufferSize = Flowable.bufferSize();
        FlowableObserveOn onMain = background.flatMap(mapper, false, bufferSize, bufferSize)
                .observeOn(AndroidSchedulers.mainThread());
        // Unlike delete, recall adds a second subscribe hook after results move back to the main
        // thread.
        RecallMainSubscribe mainSubscribe = new RecallMainSubscribe();
        new FlowableDoOnEach<>(onMain, mainSubscribe, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe(new RecallResultConsumer(db));
        dismissDialog();
    }
}
