/*
 * Offers an identity card. The primary button closes the dialog, while the secondary button
 * submits the card with the invite code from the current activity's intent and then closes.
 * Submission shows loading on the repository and runs a socket request whose results are mapped
 * and handled off the main thread, reporting back on the main thread.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.IdentifyCard;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.NumberFormatUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

import app.trade2.LoginStepSubscriber;
import app.trade2.ProductPresenter;
import app.trade2.RemoveBadgeHandler;
import app.trade2.RoomMessageMapper;
import app.trade2.SocketRequestEmitter;
import uiutils.ScreenUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableDoOnEach;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class IdentifyCardDialog extends ActionDialogBase<MemberPresenter> {
    public final IdentifyCard identifyCard;

    public IdentifyCardDialog(@NonNull MemberPresenter presenter, IdentifyCard identifyCard) {
        super(presenter);
        this.identifyCard = identifyCard;
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final void onConfirmClick(View v) {
        dismissDialog();
    }

    @Override
    public final void onCancelClick(View v) {
        Activity act = ScreenUtils.getActivity(v.getContext());
        // Without an activity behind the view the method returns early and the dialog stays open.
        if (act == null) {
            return;
        }
        // The invite code is used twice: as the raw string for the socket request and, parsed to a
        // long, for the mapper.
        String id = act.getIntent().getStringExtra("invite_code");
        IdentifyCard card = identifyCard;
        if (card != null) {
            ProductPresenter repository = presenter.repository;
            long inviteValue = NumberFormatUtils.parseLongOrZero(id);
            long cardId = card.getId();
            repository.showViewLoading();
            // BUFFER keeps every emission until downstream requests it.
            Flowable source = Flowable.create(new SocketRequestEmitter(cardId, id), BackpressureStrategy.BUFFER);
            RoomMessageMapper mapper = new RoomMessageMapper(repository, inviteValue);
            int bufferSize = Flowable.bufferSize();
            // Each emission is flat-mapped through RoomMessageMapper, with the default buffer size
            // as both the concurrency limit and the prefetch, and errors are not delayed.
            Flowable mapped = source.flatMap(mapper, false, bufferSize, bufferSize);
            RemoveBadgeHandler onSubscribe = new RemoveBadgeHandler(repository);
            // RemoveBadgeHandler runs on every item as the onNext hook, and the other hooks are
            // empty. The chain subscribes on the computation scheduler, and LoginStepSubscriber
            // receives results on the main thread.
            new FlowableDoOnEach<>(mapped, onSubscribe, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginStepSubscriber(repository, 0));
        }
        // Reached with or without a card, before the request finishes.
        dismissDialog();
    }

    @Override
    public final boolean showIcon() {
        return false;
    }

    @Override
    public final boolean hidePrimaryButton() {
        return false;
    }

    @Override
    public final void bindContent(View view) {
        Context context = view.getContext();
        setMessage(context.getString(R.string.identify_card_dialog_message));
        setTitle(StringResourcesKt.getLocalizedString(R.string.identify_card_dialog_title));
        setSecondaryText(context.getString(R.string.alert_result_dialog_secondary_text));
        setPrimaryText(context.getString(R.string.identify_card_dialog_primary_text));
    }
}
