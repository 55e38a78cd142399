/*
 * Edit dialog for one chat message whose delete and resend actions each build a one-item RxJava
 * Flowable chain, start it, and dismiss the dialog at once without waiting for the result. Both
 * chains hand the message to a side-effect consumer on the main thread, move to the computation
 * scheduler for a flatMap step, and return to the main thread for the final subscriber. That
 * subscriber is given the repository, and for delete also the message.
 */
package com.pelnomex.QPP.design.chat.room;

import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.design.alert.dialog.ChatRoomEditMsgDialogAdapter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;

import trade.DeleteMapper;
import trade.OnDeleteSubscribe;

import app.trade.MessageResendHandler;
import app.trade.MessageRevokeSubscriber;
import app.trade.MessageRoomConsumer;
import app.trade.ResendOrQrcodeSubscriber;
import app.trade.SendMessageMapper;

import io.reactivex.Scheduler;

import io.reactivex.internal.functions.Functions;

import app.trade2.ProductPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.operators.flowable.FlowableDoOnEach;
import io.reactivex.Flowable;

public final class EditMsgDialogAdapter extends ChatRoomEditMsgDialogAdapter {

    public final ChatRoomActivity.ChatMsgAdapter.BaseHolder holder;
    public final Message message;

    public EditMsgDialogAdapter(ChatRoomActivity.ChatMsgAdapter.BaseHolder editMsgTextView, Message message) {
        this.holder = editMsgTextView;
        this.message = message;
    }

    @Override
    public final void onDelete() {
        final MemberPresenter presenter = holder.adapter.activity.presenter;
        final ProductPresenter db = presenter.repository;
        Flowable<Message> observed = Flowable.just(message).observeOn(AndroidSchedulers.mainThread());
        OnDeleteSubscribe onSubscribe = new OnDeleteSubscribe(db);
        // Only the onNext consumer does work; the error, completion and after-terminate slots are
        // no-ops.
        Flowable subscribed = new FlowableDoOnEach<>(observed, onSubscribe, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
        Scheduler scheduler = Schedulers.computation();
        Flowable background = subscribed.observeOn(scheduler);
        DeleteMapper mapper = new DeleteMapper();
        int bufferSize = Flowable.bufferSize();
        // flatMap with no delayed errors and bufferSize for both max concurrency and prefetch
        // matches the plain flatMap defaults; with a single message only one inner source ever
        // runs.
        background.flatMap(mapper, false, bufferSize, bufferSize).subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MessageRevokeSubscriber(db, message));
        // The chain keeps running after dismissal, since its subscriber holds the repository and
        // message rather than the dialog.
        dismissDialog();
    }

    @Override
    public final void onResend() {
        final MemberPresenter presenter = holder.adapter.activity.presenter;
        final ProductPresenter db = presenter.repository;
        Flowable<Message> observed = Flowable.just(message).observeOn(AndroidSchedulers.mainThread());
        MessageResendHandler onSubscribe = new MessageResendHandler(db);
        Flowable background = new FlowableDoOnEach<>(observed, onSubscribe, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
                .observeOn(Schedulers.computation());
        SendMessageMapper mapper = new SendMessageMapper();
        int bufferSize = Flowable.bufferSize();
        Flowable onMain = background.flatMap(mapper, false, bufferSize, bufferSize)
                .observeOn(AndroidSchedulers.mainThread());
        MessageRoomConsumer mainSubscribe = new MessageRoomConsumer();
        // MessageRoomConsumer sees each mapped result on the main thread before
        // ResendOrQrcodeSubscriber receives it.
        new FlowableDoOnEach<>(onMain, mainSubscribe, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe(new ResendOrQrcodeSubscriber(db));
        dismissDialog();
    }
}
