/*
 * Click listener that opens the message edit dialog for the message shown in one chat row. On
 * click it looks up the message at the holder's current adapter position and finds the hosting
 * activity from the clicked view's context. It then shows an EditMsgDialogAdapter built from the
 * same holder and message.
 */
package com.pelnomex.QPP.design.chat.room;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;

import app.dialog.DialogShowRequest;
import app.dialog.DialogManager;

import uiutils.ScreenUtils;

public final class EditMsgClickListener implements View.OnClickListener {

    public final ChatRoomActivity.ChatMsgAdapter.BaseHolder holder;

    public EditMsgClickListener(ChatRoomActivity.ChatMsgAdapter.BaseHolder editMsgTextView) {
        this.holder = editMsgTextView;
    }

    @Override
    public final void onClick(View v) {
        // The position is read at click time rather than stored, so it follows the row after items
        // shift.
        final Message message = holder.adapter.getItem(holder.getBindingAdapterPosition());
        final DialogShowRequest request =
                DialogManager.forActivity((AppCompatActivity) ScreenUtils.findActivity(v.getContext()));
        final MemberPresenter presenter = holder.adapter.activity.presenter;
        final EditMsgDialogAdapter adapter = new EditMsgDialogAdapter(holder, message);
        request.adapter = adapter;
        request.show("ChatRoomEditMsgDialogAdapter");
    }
}
