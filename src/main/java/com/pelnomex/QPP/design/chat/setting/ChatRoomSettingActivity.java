/*
 * Shows the settings of one chat room: the other user's avatar, name, public ID and official
 * badge, plus track, notify, pin and delete controls. onContentCreated reads the room ID from the
 * intent, binds the views and starts a background load whose subscriber is handed the repository
 * presenter. The room arrives in showData, which stores it in mRoom and fills the views. Clicks
 * are routed to onClick, which ignores input until mRoom is set and sends each action to the
 * presenter, a background notify update or a dialog. Changes come back through onChatRoomChanged
 * for room settings and through mToggleListener, registered in onResume and unregistered in
 * onDestroy, for tracking.
 */
package com.pelnomex.QPP.design.chat.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.callbacks.DataChangeListener;
import app.chat.click.ChatRoomListener;
import app.chat.click.DispatchClickListener;
import app.state.ToggleManager;
import app.trade.ChatRoomNotifyUpdater;
import app.trade.RoomChangedSubscriber;
import app.trade.RoomTradeSubscriber;
import app.trade.TradeActionHandler;
import app.trade2.ProductPresenter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.chat.ChatRoomChangedResult;
import com.pelnomex.QPP.beans.toggles.Toggle;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.database.bean.setting.RoomSetting;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.alert.dialog.ChatRoomActionDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.PhotoLoader;


import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.BackpressureStrategy;

import io.reactivex.schedulers.Schedulers;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.Flowable;

public class ChatRoomSettingActivity extends ConnectConsoleActivity<MemberPresenter> implements ChatRoomListener, DataChangeListener {
    public ShapeableImageView mAvatarImage;
    public View mOfficialBadge;
    public TextView mNameText;
    public TextView mIdText;
    public MaterialButton mTrackButton;
    public View mNotifyToggle;
    public View mPinToggle;
    public LinearLayout mDeleteContainer;
    /**
     * Null until showData runs; onClick returns early while it is null, so the controls do nothing
     * before the room has loaded.
     */
    public ChatRoom mRoom;

    /**
     * Only MARKET_TRACKER toggles are handled: toggle.findFirst() is cast to User and drives the
     * track button, e.g. a tracked user shows title_done_tracked on a selected button, an
     * untracked one shows "+ " followed by tag_track on an unselected one.
     */
    public final ToggleManager.ToggleListener<Toggle> mToggleListener = new ToggleManager.ToggleListener<Toggle>() {
        @Override
        public final void onToggle(Toggle toggle) {
            switch (toggle.getType()) {
                case MARKET_TRACKER:
                    User user = (User) toggle.findFirst();
                    mTrackButton.setText(user.isTracked() ? getString(R.string.title_done_tracked) : "+ " +
                            getString(R.string.tag_track));
                    mTrackButton.setSelected(user.isTracked());
                    // The toast follows the operation, not the user's flag: ADD gives
                    // msg_track_complete, any other operation msg_cancel_tracked.
                    Toast.makeText(ChatRoomSettingActivity.this, toggle.getOperation() == Toggle.Operation.ADD ?
                            R.string.msg_track_complete : R.string.msg_cancel_tracked, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Static entry that forwards a view click into the private onClick.
     */
    public static void dispatchClick(ChatRoomSettingActivity activity, View view) {
        activity.onClick(view);
    }

    @SuppressLint("NonConstantResourceId")
    private void onClick(View view) {
        if (mRoom == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_tracker:
                // The button is not changed here; its text and selection update when the tracking
                // toggle reaches mToggleListener.
                presenter.toggleTrackUser(mRoom.getTarget());
                break;
            case R.id.btn_toggle_allow_notify:
                // Requests the opposite of the toggle's current selected state, runs the update on
                // a computation thread and observes it on the main thread; the toggle view itself
                // is only re-selected from the room setting in showData or onChatRoomChanged.
                Flowable.create(new ChatRoomNotifyUpdater(mRoom, !mNotifyToggle.isSelected()),
                        BackpressureStrategy.BUFFER).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RoomChangedSubscriber());
                break;
            case R.id.btn_toggle_setting_pin:
                // Passes the inverted pin state; as with the notify toggle, the view is not
                // flipped here.
                presenter.updateRoomSetting(mRoom, !mPinToggle.isSelected());
                break;
            case R.id.btn_delete:
                // Shows ChatRoomActionDialog for this room under the tag ChatDeleteDialogAdapter
                // through the activity's fragment manager.
                DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                request.adapter = new ChatRoomActionDialog(presenter, mRoom, false);
                request.show("ChatDeleteDialogAdapter");
                break;
            case R.id.tv_id:
                // Copies the target's display public ID, as text, to the clipboard.
                MiscUtils.copyToClipboard(this, getPackageName(), String.valueOf(mRoom.getTarget()
                        .getDisplayPublicID()));
                break;
        }
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_chat_room_setting;
    }

    @NonNull
    @Override
    public final String getTitleText() {
        return getString(R.string.title_room_setting);
    }

    @Override
    public void onTopLeftButtonPressed(View view) {
        super.onTopLeftButtonPressed(view);
        // Closes the screen after the base handling of the top-left button.
        finish();
    }

    @Override
    public final void showData(ChatRoom data) {
        mRoom = data;
        // Expects the room to carry both a target user and a setting; neither is null-checked
        // before use.
        final User target = mRoom.getTarget();
        final RoomSetting setting = mRoom.getSetting();
        // UI
        PhotoLoader.loadPhoto(target.getPhoto(), mAvatarImage);
        mNameText.setText(target.getName());
        // The ID label is the fmt_public_id string directly followed by the display ID.
        mIdText.setText(getString(R.string.fmt_public_id) + target.getDisplayPublicID());
        mOfficialBadge.setVisibility(mRoom.getTarget().isOfficial() ? View.VISIBLE : View.GONE);
        // Uses the same text rule as mToggleListener, so both paths render the track state
        // identically.
        mTrackButton.setText(target.isTracked() ? getString(R.string.title_done_tracked) : "+ " +
                getString(R.string.tag_track));
        mTrackButton.setSelected(target.isTracked());
        // The toggle views use selected state, not checked state, to show whether notifications
        // are allowed and the room is pinned.
        mNotifyToggle.setSelected(setting.isAllowNotify());
        mPinToggle.setSelected(setting.isPinToTop());
    }

    @Override
    public final void showDataError(DexException exception) {

    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        // The intent must carry chat_room_id, because Flowable.just below rejects a null item.
        final String roomId = getIntent().getStringExtra("chat_room_id");
        setTabIndex(0);
        mAvatarImage = findViewById(R.id.iv_avatar);
        mOfficialBadge = findViewById(R.id.iv_official_badge);
        mNameText = findViewById(R.id.tv_name);
        mIdText = findViewById(R.id.tv_id);
        mTrackButton = findViewById(R.id.btn_tracker);
        mNotifyToggle = findViewById(R.id.btn_toggle_allow_notify);
        mPinToggle = findViewById(R.id.btn_toggle_setting_pin);
        mDeleteContainer = findViewById(R.id.btn_delete);
        mOfficialBadge = findViewById(R.id.iv_official_badge);
        // set listener
        mTrackButton.setOnClickListener(new DispatchClickListener(this, 0));
        mNotifyToggle.setOnClickListener(new DispatchClickListener(this, 0));
        mPinToggle.setOnClickListener(new DispatchClickListener(this, 0));
        mDeleteContainer.setOnClickListener(new DispatchClickListener(this, 0));
        mIdText.setOnClickListener(new DispatchClickListener(this, 0));
        // Shows loading through the repository presenter, then maps the room ID through
        // TradeActionHandler on a computation thread and delivers the result to
        // RoomTradeSubscriber on the main thread.
        ProductPresenter productPresenter = presenter.repository;
        productPresenter.showViewLoading();
        Flowable<String> roomIdSource = Flowable.just(roomId);
        TradeActionHandler handler = new TradeActionHandler(roomId, 0);
        new FlowableMap<>(roomIdSource, handler).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RoomTradeSubscriber(productPresenter));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onResume; between pause and destroy the listener stays
        // registered and keeps updating the track button.
        ToggleManager.getInstance().unregister(mToggleListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ToggleManager.getInstance().register(mToggleListener);
    }

    @Override
    public final void onChatRoomChanged(ChatRoomChangedResult result) {
        ChatRoom room = result.getChatRoom();
        switch (result.getType()) {
            // PIN_TO_TOP sets RESULT_OK for the caller and then falls through to NOTIFIABLE, so
            // both types refresh both toggles from the changed room's setting.
            case PIN_TO_TOP:
                setResult(RESULT_OK);
            case NOTIFIABLE:
                RoomSetting setting = room.getSetting();
                mNotifyToggle.setSelected(setting.isAllowNotify());
                mPinToggle.setSelected(setting.isPinToTop());
                break;
            case DELETE_ROOM_MESSAGES:
                // Deleting messages keeps the screen open and only confirms with a toast.
                Toast.makeText(this, getString(R.string.msg_deleted), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
