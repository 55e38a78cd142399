/*
 * Asks whether to act on a chat room, with owner or non-owner wording picked by isOwner. Both
 * buttons go through ClickRouter with action 0 to the private onClick. Only the secondary button
 * starts work: it deletes the whole room for an owner, or only its messages otherwise. Either
 * button then closes the dialog at once, without waiting for the work, which runs on the
 * computation scheduler and reports on the main thread.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;

import app.dialog.ConfigurableDialogFragment;
import app.trade2.RoomSubscriber;
import app.trade.ChatRoomDeleter;
import app.trade.ChatRoomMessageDeleter;
import app.trade.ChatRoomSubscriber2;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class ChatRoomActionDialog extends ConfigurableDialogFragment.DialogConfig {
    public final MemberPresenter presenter;
    public final ChatRoom chatRoom;

    public final boolean isOwner;

    public TextView titleView, subtitleView, hintView;
    public Button confirmButton, cancelButton;

    public ChatRoomActionDialog(MemberPresenter presenter, ChatRoom chatRoom, boolean isOwner) {
        this.presenter = presenter;
        this.chatRoom = chatRoom;
        this.isOwner = isOwner;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.chat_room_action_dialog;
    }

    @Override
    public final void setSize(int width, int height) {
        // Without a host activity no size is applied. The width and height arguments are never
        // used; the width is the same fixed dimension ActionDialogBase uses on tablets.
        if (getHostActivity() != null) {
            applyLayoutParams(getHostActivity().getResources().getDimensionPixelSize(R.dimen.action_dialog_base_apply_layout_params_3), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public final void onViewReady(View view) {
        // The views are bound to the ids as written: titleView reads message_view_3 and
        // subtitleView reads title_view.
        titleView = view.findViewById(R.id.message_view_3);
        subtitleView = view.findViewById(R.id.title_view);
        hintView = view.findViewById(R.id.hint_view_2);
        confirmButton = view.findViewById(R.id.primary_button);
        cancelButton = view.findViewById(R.id.secondary_button);

        titleView.setText(StringResourcesKt.getLocalizedString(isOwner ? R.string.chat_room_action_dialog_text_6 : R.string.chat_room_action_dialog_text_3));
        subtitleView.setText(StringResourcesKt.getLocalizedString(isOwner ? R.string.chat_room_action_dialog_text_5 : R.string.chat_room_action_dialog_text_4));
        hintView.setText(StringResourcesKt.getLocalizedString(isOwner ? R.string.chat_room_action_dialog_text_2 : R.string.chat_room_action_dialog_text));
        confirmButton.setOnClickListener(new ClickRouter(this, 0));
        cancelButton.setOnClickListener(new ClickRouter(this, 0));
    }

    private void onClick(View v) {
        if (v.getId() == R.id.secondary_button) {
            if (isOwner) {
                // Flowable.just emits the room once, FlowableMap passes it through
                // ChatRoomDeleter, and RoomSubscriber receives the result on the main thread.
                Flowable source = Flowable.just(chatRoom);
                ChatRoomDeleter deleter = new ChatRoomDeleter();
                new FlowableMap<>(source, deleter).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RoomSubscriber(chatRoom));
            } else {
                Flowable source = Flowable.just(chatRoom);
                ChatRoomMessageDeleter deleter = new ChatRoomMessageDeleter();
                new FlowableMap<>(source, deleter).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ChatRoomSubscriber2(chatRoom));
            }
        }
        // Reached for every click routed here, so the primary button only closes the dialog.
        dismissDialog();
    }

    /**
     * Static entry point that lets ClickRouter reach the private onClick.
     */
    public static void onClickStatic(ChatRoomActionDialog dialog, View view) {
        dialog.onClick(view);
    }

}
