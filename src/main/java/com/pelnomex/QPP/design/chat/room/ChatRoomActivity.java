/*
 * Shows one chat room: it reads a room id, an optional search query and an optional message id
 * from the launching intent, loads the room through an RxJava chain on the io scheduler, and gets
 * results back through the view callbacks that fill the header, the message list and the unread
 * banner. ChatMsgAdapter turns each Message into a text, image, order or system row. TextHolder
 * reads the activity's room field, and onRoomUpdated stores that room before it hands the messages
 * to the adapter. Sent texts and orders go through sendMessage, and their later states arrive via
 * onMessageUpdated and onMessageDeleted. The input box, the keyboard listener and the more panel
 * keep their shared visibility through setMoreVisible.
 */
package com.pelnomex.QPP.design.chat.room;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.raltarex.others.DividerItemDecoration;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.LastLoginResult;
import com.pelnomex.QPP.beans.chat.ChatRoomChangedResult;
import com.pelnomex.QPP.beans.chat.ChatRoomOption;
import com.pelnomex.QPP.beans.chat.MessagesResult;
import com.pelnomex.QPP.beans.chat.MsgInfo;
import com.pelnomex.QPP.beans.chat.message.MsgOrderInfo;
import com.pelnomex.QPP.beans.chat.message.MsgPicInfo;
import com.pelnomex.QPP.beans.chat.message.MsgTextInfo;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.alert.dialog.ErrorDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.PhotoBrowserActivity;
import com.pelnomex.QPP.design.chat.room.adapter.EditMoreAdapter;
import com.pelnomex.QPP.design.chat.setting.ChatRoomSettingActivity;
import com.pelnomex.QPP.enums.LoadDirection;
import com.pelnomex.QPP.enums.MsgType;
import com.pelnomex.QPP.utils.PhotoLoader;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.widget.LoadMoreToTopRecyclerView;
import com.pelnomex.QPP.widget.PasteAwareEditText;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.trade.RoomLoader;
import app.trade.ChatRoomSource;
import app.trade.SendMessageSubscriber;
import app.trade.ChatRoomNotifier;
import app.trade.MessageFlowMapper;
import app.trade.QrCodeNftMapper;
import app.trade.SendMessageTask;
import app.trade.ChatRoomOptionMapper;
import app.trade.TradeNoticeMapper;
import app.trade.ChatAskTradeSubscriber;

import app.trade2.ProductPresenter;
import app.trade2.RoomSearchSubscriber;

import app.callbacks.DataChangeListener;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

import com.bumptech.glide.Glide;

import uiutils.ColorUtils;
import uiutils.KeyboardUtils;
import uiutils.ScreenUtils;
import android.view.LayoutInflater;

/**
 * Activity for one room. It acts as the presenter's view, as the listener for the more panel's
 * grid items and for upward scrolling in the message list, and as a data change listener. The room
 * field is the single shared state that the header, the send path and the row holders read.
 */
public class ChatRoomActivity extends ConnectConsoleActivity<MemberPresenter>
        implements ChatRoomView, EditMoreAdapter.ItemListener,
        LoadMoreToTopRecyclerView.OnUpScrollListener,
        DataChangeListener {
    /**
     * Static entry that forwards a view click to the private onClick switch, so code outside the
     * class can trigger the same handling as the buttons wired in onContentCreated.
     */
    public static void handleClick(ChatRoomActivity target, View view) {
        target.onClick(view);
    }


    public static final int DEFAULT_INDEX = 0;

    //region Fields
    public Button backButton;
    public ShapeableImageView bannerImage;
    public ShapeableImageView avatarImage;
    public ImageView officialBadge;
    public TextView nameText;
    public TextView idText;
    public Button settingsButton;
    public LoadMoreToTopRecyclerView messageList;
    public FloatingActionButton scrollDownButton;
    public ChatMsgAdapter chatAdapter;
    public LinearLayoutManager layoutManager;
    public Button moreToggleButton;
    public PasteAwareEditText inputEditText;
    public Button sendButton;
    public RecyclerView moreRecycler;
    public FrameLayout moreContainer;
    public TextView unreadBanner;

    /**
     * Assigned only in onRoomUpdated and null before then. sendMessage, the settings button, the
     * unread banner branch and TextHolder.bind all dereference it, so they rely on the room having
     * been loaded first.
     */
    public ChatRoom room;
    //endregion Fields

    public static void openFromUser(ConnectConsoleActivity activity, User user) {
        // Opens the room linked to a user. It goes through the for-result variant, so the caller
        // is told when this activity sets RESULT_OK after the settings screen reports success.
        ChatRoomActivity.open(activity, user.getChatRoomID());
    }

    /**
     * Opens a room at a given message. The message's query and id travel in the intent, so the
     * room loads with the search highlight and the scroll target.
     */
    public static void openFromMessage(Activity activity, Message message) {
        String roomId = message.getRoomId();
        String query = message.getQuery();
        long msgId = message.getMsgId();

        ChatRoomActivity.open(activity, roomId, query, msgId);
    }

    private static void open(ConnectConsoleActivity activity, String roomId) {
        Intent intent = new Intent(activity, ChatRoomActivity.class);
        intent.putExtra("chat_room_id", roomId);

        // Only the room id is sent here. onContentCreated then reads a null query and falls back
        // to -1 for the message id.
        activity.startActivityForResult(intent, 10046);
    }

    private static void open(Activity activity, String roomId, String query, long msgId) {
        Intent intent = new Intent(activity, ChatRoomActivity.class);
        intent.putExtra("chat_room_id", roomId);
        intent.putExtra("chatroom_query", query);
        intent.putExtra("chat_msg_id", msgId);

        // Started without a result request, unlike the user path above, so this activity's
        // setResult has no effect on the caller.
        activity.startActivity(intent);
    }

    //region Handle Other Request
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Three request codes are handled and any other code is ignored. 10047 is the settings
        // screen started from onClick, 10048 returns picked content URIs and 10049 returns a
        // chosen order serial.
        switch (requestCode) {
            case 10047: {
                if (resultCode == RESULT_OK) {
                    // Passes the settings screen's success on to whoever opened this room for a
                    // result.
                    setResult(Activity.RESULT_OK);
                }
                break;
            }
            case 10048: {
                // Runs whatever resultCode was returned. Reading the intent's URIs runs on the io
                // scheduler and the result is handled on the main thread. A null intent gives an
                // empty list, which only closes the more panel.
                Flowable.<List<Uri>>create(emitter -> {
                    List<Uri> uris = extractUris(data);

                    // Both branches emit a list, so the subscriber is reached even when nothing
                    // was picked and always gets a non-null list.
                    if (uris.size() > 0) {
                        emitter.onNext(uris);
                    } else {
                        emitter.onNext(new ArrayList<>());
                    }

                    emitter.onComplete();
                }, BackpressureStrategy.BUFFER)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubscriber<List<Uri>>() {
                            @Override
                            public final void onSuccess(List<Uri> models) {
                                // More than 10 items shows an error dialog with 10 formatted into
                                // the localized tip, and the panel stays open. Ten or fewer items
                                // go on to the toast branch.
                                if (models.size() > 10) {
                                    String tips = String.format(
                                            StringResourcesKt.getLocalizedString(R.string.chat_room_activity_tips),
                                            10);

                                    DialogShowRequest request = DialogManager.forActivity(ChatRoomActivity.this);
                                    request.adapter = new ErrorDialog(tips);
                                    request.show("WarningErrorDialog");
                                } else {
                                    if (models.size() > 0) {
                                        String message = "";
                                        // The items are numbered from one and separated by blank
                                        // lines. For two URIs the text reads "(1) <first uri>", a
                                        // blank line, then "(2) <second uri>", followed by a
                                        // trailing blank line.
                                        for (int i = 0; i < models.size(); i++) {
                                            Uri uri = models.get(i);
                                            message += "(" + (i + 1) + ") " + uri.toString() + "\n\n";
                                        }

                                        Toast.makeText(ChatRoomActivity.this, message, Toast.LENGTH_SHORT).show();
                                    }

                                    // The more panel is closed for zero to ten items, including
                                    // the empty case, but not when the limit is exceeded.
                                    setMoreVisible(false);
                                }
                            }
                        });

                break;
            }
            case 10049: {
                if (resultCode == RESULT_OK && data != null) {
                    // Runs only on RESULT_OK with data present. The serial is read with -1 as the
                    // default, the barter record is looked up in the local database, and it is
                    // wrapped as an order message and sent like a typed text.
                    sendMessage(MsgOrderInfo.create(DataBase.edit().getBarterInfoBySerialNum(data.getLongExtra("barter_sn", -1L))));
                }
                break;
            }
        }
    }

    /** Stores the message, sends it, then tells the room: a typed text or an order chosen on ShareOrderActivity. */
    private void sendMessage(MsgInfo info) {
        ChatRoom chatRoom = this.room;
        ProductPresenter productPresenter = this.presenter.repository;
        int bufferSize = Flowable.bufferSize();

        // No subscribeOn is set, so SendMessageTask runs on the calling thread, which is the main
        // thread for both callers. QrCodeNftMapper runs as a side effect on the main thread.
        // MessageFlowMapper is flat-mapped on the io scheduler with up to bufferSize concurrent
        // inner flows and a prefetch of bufferSize, with errors not delayed. The room is then
        // notified on the main thread before SendMessageSubscriber receives the item.
        Flowable.create(new SendMessageTask(chatRoom, info), BackpressureStrategy.BUFFER)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new QrCodeNftMapper(productPresenter))
                .observeOn(Schedulers.io())
                .flatMap(new MessageFlowMapper(), false, bufferSize, bufferSize)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new ChatRoomNotifier(chatRoom, 0))
                .subscribe(new SendMessageSubscriber(productPresenter));
    }

    /**
     * Gathers the picked URIs from an intent. ClipData wins when it holds at least one item;
     * otherwise the single getData URI is used. A null intent, or one with neither, yields an
     * empty list rather than null.
     */
    private List<Uri> extractUris(Intent data) {
        if (null == data) {
            return new ArrayList<>();
        }

        List<Uri> outs = new ArrayList<>();

        ClipData clipData = data.getClipData();
        if (clipData != null && clipData.getItemCount() > 0) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                // Each clip item's URI is added as is, so an item without a URI contributes a null
                // entry to the list.
                Uri uri = clipData.getItemAt(i).getUri();
                outs.add(uri);
            }
        } else {
            Uri uri = data.getData();
            if (uri != null) {
                outs.add(uri);
            }
        }

        return outs;
    }
    //endregion Handle Other Request

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button: {
                this.onBackPressed();
                break;
            }

            case R.id.room_setting_button: {
                Intent intent = new Intent(this, ChatRoomSettingActivity.class);
                intent.putExtra("chat_room_id", this.room.getId());
                this.startActivityForResult(intent, 10047);
                break;
            }

            case R.id.scroll_down_button: {
                this.messageList.smoothScrollToPosition(this.chatAdapter.getItemCount() - 1);
                break;
            }

            case R.id.more_button: {
                // While the soft keyboard is up, the more button only hides the keyboard and the
                // panel. It does not open the panel in the same tap.
                if (this.isSoftInputVisible()) {
                    this.hideSoftInputAndMore();
                } else {
                    // Toggles the panel. setMoreVisible sets only VISIBLE or GONE, so checking for
                    // GONE is enough to decide the next state.
                    this.setMoreVisible(this.moreContainer.getVisibility() == View.GONE);
                }
                break;
            }

            case R.id.send_button: {
                // Sends the text exactly as typed, with no trimming. The input is cleared later,
                // in onMessageUpdated, once the SENDING state arrives.
                String content = this.inputEditText.getText().toString();
                sendMessage(MsgTextInfo.create(content));
                break;
            }

            case R.id.message_unread_banner: {
                Message message = (Message) view.getTag();
                // The banner's tag is the latest unread message stored by onRoomUpdated, and it is
                // looked up by isTheSameMessage rather than by reference.
                int index = this.chatAdapter.indexOfItem(message);

                if (index == -1) {
                    ChatRoom chatRoom = this.room;
                    ProductPresenter productPresenter = this.presenter.repository;
                    int bufferSize = Flowable.bufferSize();

                    // The message is not in the list, so the room is queried again by its id and
                    // query on the io scheduler, and RoomSearchSubscriber handles the result on
                    // the main thread.
                    Flowable.just(ChatRoomOption.create(chatRoom.getId(), chatRoom.getQuery()))
                            .flatMap(new ChatRoomOptionMapper(productPresenter, 0), false, bufferSize, bufferSize)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new RoomSearchSubscriber(productPresenter, 2));
                } else {
                    // The message is already loaded. The list scrolls to its last row rather than
                    // to the found index.
                    this.messageList.smoothScrollToPosition(this.chatAdapter.getItemCount() - 1);
                }
                break;
            }
        }
    }

    /**
     * Finds the oldest (BEFORE) or newest (AFTER) real message in the adapter and skips NONE and
     * SYSTEM rows, which serve as paging anchors. Example: for [SYSTEM, TEXT a, PIC b, SYSTEM],
     * BEFORE returns a and AFTER returns b. It returns null for an empty list, for a list of only
     * system or none rows, and for any other direction.
     */
    public final Message findBoundaryMessage(LoadDirection direction) {
        Message message = null;

        List<Message> items = this.chatAdapter.items;

        if (items.size() > 0) {
            switch (direction) {
                case BEFORE: {
                    for (Message msg : items) {
                        MsgType type = msg.getType();

                        if (type != MsgType.NONE
                                && type != MsgType.SYSTEM) {
                            message = msg;
                            break;
                        }
                    }

                    break;
                }
                case AFTER: {
                    for (int i = items.size() - 1; i >= 0; i--) {
                        Message msg = items.get(i);

                        MsgType type = msg.getType();

                        if (type != MsgType.NONE
                                && type != MsgType.SYSTEM) {
                            message = msg;
                            break;
                        }
                    }

                    break;
                }
                default:
                    break;
            }
        }

        return message;
    }

    //region Handle Keyboard
    private boolean isSoftInputVisible() {
        // A missing window counts as no keyboard. Otherwise the root window insets report whether
        // the IME type is visible, and null insets also count as not visible.
        Window window = this.getWindow();
        if (window == null) {
            return false;
        }

        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(window.getDecorView());
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
    }

    private void hideSoftInput() {
        KeyboardUtils.hideSoftInput(this.inputEditText);
    }

    private void hideSoftInputAndMore() {
        this.hideSoftInput();
        this.setMoreVisible(false);
    }

    /**
     * Keeps the panel and the toggle button's selected state in step, so the button's look follows
     * the panel whichever path changes it.
     */
    public final void setMoreVisible(boolean flag) {
        this.moreContainer.setVisibility(flag ? View.VISIBLE : View.GONE);
        this.moreToggleButton.setSelected(flag);
    }

    /**
     * Registered in onContentCreated. Hiding the keyboard drops the input's focus, which runs
     * focusListener and closes the panel.
     */
    public final KeyboardUtils.KeyboardListener keyboardListener = new KeyboardUtils.KeyboardListener() {
        @Override
        public final void onVisibilityChanged(boolean keyboardShowing) {
            if (!keyboardShowing) {
                inputEditText.clearFocus();
            }
        }

        @Override
        public final void onKeyboardHeightChanged(int height) {
            // A nonzero keyboard height becomes the panel's height, so the panel opens at the size
            // the keyboard had. The zero reported when the keyboard hides is ignored, which keeps
            // the last height.
            if (height != 0) {
                moreContainer.getLayoutParams().height = height;
            }
        }
    };

    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public final void afterTextChanged(Editable s) {
            String text = s.toString();
            // The send button is enabled only while the box has at least one character. Clearing
            // the input after a send disables it again.
            sendButton.setEnabled(text.length() > 0);
        }
    };

    public final View.OnFocusChangeListener focusListener = (v, hasFocus) -> {
        // The send button shows while the box has focus or still holds text. The more toggle hides
        // while the box has focus. Gaining or losing focus both close the panel.
        sendButton.setVisibility(hasFocus || !TextUtils.isEmpty(inputEditText.getText()) ? View.VISIBLE : View.GONE);
        moreToggleButton.setVisibility(hasFocus ? View.GONE : View.VISIBLE);

        setMoreVisible(false);
    };
    //endregion Handle Keyboard

    @Override
    public final boolean isKeyboardHidingEnabled() {
        // The base class is told that keyboard hiding is allowed only while the input is empty, so
        // a draft in progress keeps the keyboard.
        return TextUtils.isEmpty(this.inputEditText.getText());
    }

    //region Presenter View
    @Override
    public final void onRoomUpdated(ChatRoom room) {
        // The room is stored first because the adapter's holders read it while binding the rows
        // set below.
        this.room = room;

        User target = room.getTarget();
        LastLoginResult result = target.getLastLoginResult();

        // The header banner takes its background from the target user's last-login result colour.
        this.bannerImage.setBackgroundColor(result.getTextColor(ChatRoomActivity.this));
        PhotoLoader.loadPhoto(target.getPhoto(), this.avatarImage);
        this.officialBadge.setVisibility(target.isOfficial() ? View.VISIBLE : View.GONE);
        this.nameText.setText(target.getDisplayNameNew());
        this.idText.setText(MessageFormat.format("ID:{0}", target.getDisplayPhone()));

        // Replaces the whole list with the room's stored messages before the boundary check,
        // because findBoundaryMessage scans the adapter's items.
        this.chatAdapter.setItems(room.getMessages());
        // A room with no stored message asks the server for its latest page: the boundary is now,
        // as the database's pivot is for a room opened without a given message.
        if (findBoundaryMessage(LoadDirection.BEFORE) == null) {
            Message now = new Message();
            now.realmSet$roomId(room.getId());
            now.setState(com.pelnomex.QPP.enums.MsgState.NORMAL);
            now.setTimeMills(System.currentTimeMillis());
            this.presenter.loadMessages(now, LoadDirection.BEFORE);
        }
        int specificIndex = room.getSpecifyMsgIndex();
        // A missing index (-1) or one past the list falls back to the newest row. With 30 rows,
        // index 45 scrolls to row 29 and index 12 scrolls to row 12.
        if (specificIndex == -1 || specificIndex >= this.chatAdapter.getItemCount()) {
            this.messageList.scrollToPosition(this.chatAdapter.getItemCount() - 1);
        } else {
            this.messageList.scrollToPosition(specificIndex);
        }

        Message message = room.getLatestMsg();
        if (message != null && !message.isRead()) { // an empty room has no latest message
            this.unreadBanner.setVisibility(View.VISIBLE);
            // The tag carries the unread message to onClick, which uses it to find the row or to
            // query the room again.
            this.unreadBanner.setTag(message);

            MsgInfo localMsg = message.getMsgInfo();
            this.unreadBanner.setText(localMsg.getContent());
        } else {
            this.unreadBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onMessagesLoaded(MessagesResult result) {
        // An empty result adds nothing but still reaches the loading-flag reset below.
        if (!result.isEmpty()) {
            List<Message> messages = result.getMessages();

            switch (result.getDirection()) {
                case BEFORE: {
                    ChatMsgAdapter adapter = this.chatAdapter;
                    // Older messages are prepended only when the adapter's list view is the
                    // load-more-to-top kind. Otherwise the page is dropped.
                    if (adapter.recyclerView instanceof LoadMoreToTopRecyclerView) {
                        List<Message> items = adapter.items;
                        // Prepends into the adapter's own list and resets it. The scroll offset
                        // then equals the page size: after 20 older messages are added, the row
                        // that was first now sits at index 20 and is kept at the top.
                        items.addAll(0, messages);
                        adapter.setItems(items);

                        // keep the previously first message in place after prepending
                        RecyclerView.LayoutManager manager = this.messageList.getLayoutManager();
                        if (manager instanceof LinearLayoutManager) {
                            ((LinearLayoutManager) manager).scrollToPositionWithOffset(messages.size(), 0);
                        }
                    }

                    break;
                }
                case AFTER: {
                    this.chatAdapter.appendItems(messages);
                    break;
                }
                default:
                    break;
            }
        }

        // The reset is posted so it runs after the layout pass. This lets the list ask for another
        // page only after the new rows are placed, whether the result was empty or not.
        this.messageList.post(() -> this.messageList.isLoadingMore = false);
    }

    @Override
    public final void onMessageUpdated(Message message) {
        // The index is looked up before the state switch. It is used only by the resend and
        // UN_SEND branches, which redraw the row in place.
        int index = this.chatAdapter.indexOfItem(message);
        boolean isResend = message.isResend();

        switch (message.getMsgState()) {
            case SENDING: {
                if (isResend) {
                    this.chatAdapter.notifyItemChanged(index);
                } else {
                    // A first send appends the row, jumps to the bottom and hides the scroll-down
                    // button. It then clears the input, which disables the send button through
                    // textWatcher.
                    this.chatAdapter.appendItems(List.of(message));
                    this.messageList.scrollToPosition(this.chatAdapter.getItemCount() - 1);
                    this.scrollDownButton.hide();

                    this.inputEditText.setText("");
                }
                break;
            }
            case NORMAL: {
                // A delivered message is removed and appended again, which moves it to the end of
                // the list whatever position it had while sending.
                this.chatAdapter.removeItem(message);
                this.chatAdapter.appendItems(List.of(message));
                this.messageList.scrollToPosition(this.chatAdapter.getItemCount() - 1);
                this.scrollDownButton.hide();

                break;
            }
            case UN_SEND: {
                // A failed send redraws its row, so BaseHolder.bind shows the retry button.
                this.chatAdapter.notifyItemChanged(index);
                break;
            }
        }
    }

    @Override
    public final void onMessageDeleted(Message message) {
        // DELETING only redraws the row so its state can be shown. DELETE_BY_SENDER removes it.
        // Other states are ignored.
        int index = this.chatAdapter.indexOfItem(message);

        switch (message.getMsgState()) {
            case DELETING: {
                this.chatAdapter.notifyItemChanged(index);
                break;
            }
            case DELETE_BY_SENDER: {
                this.chatAdapter.removeItem(message);
                break;
            }
        }
    }

    @Override
    public final void onChatRoomChanged(ChatRoomChangedResult result) {
        switch (result.getType()) {
            case DELETE_ROOM_MESSAGES: {
                // Clearing the room's messages empties the list with a fresh list, and the header
                // is left as is.
                this.chatAdapter.setItems(new ArrayList<>());
                break;
            }
        }
    }
    //endregion Presenter View

    //region Base
    @Override
    public final boolean shouldShowTitle() {
        return false;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.chat_room_activity;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);

        String query = this.getIntent().getStringExtra("chatroom_query");
        String roomId = this.getIntent().getStringExtra("chat_room_id");
        // The message id defaults to -1, the same value onRoomUpdated treats as having no target
        // message.
        long specifyMsgId = this.getIntent().getLongExtra("chat_msg_id", -1L);

        //region initView
        this.backButton = this.findViewById(R.id.back_button);
        this.bannerImage = this.findViewById(R.id.banner_image);
        this.avatarImage = this.findViewById(R.id.avatar_image);
        this.officialBadge = this.findViewById(R.id.official_badge);
        this.nameText = this.findViewById(R.id.name_text);
        this.idText = this.findViewById(R.id.id_text);
        this.messageList = this.findViewById(R.id.message_list);
        this.scrollDownButton = this.findViewById(R.id.scroll_down_button);
        this.moreToggleButton = this.findViewById(R.id.more_button);
        this.inputEditText = this.findViewById(R.id.edit);
        this.sendButton = this.findViewById(R.id.send_button);
        this.moreRecycler = this.findViewById(R.id.more_recycler);
        this.moreContainer = this.findViewById(R.id.more_container);
        this.settingsButton = this.findViewById(R.id.room_setting_button);
        this.unreadBanner = this.findViewById(R.id.message_unread_banner);
        //endregion initView

        //region initListener
        this.moreRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        Context moreContext = this.moreRecycler.getContext();
        EditMoreAdapter moreAdapter = new EditMoreAdapter(moreContext);
        // Each grid cell is half the screen width minus 33 dp and one stroke width. On a 1080 px
        // wide screen at density 3 that is 540 - 99 = 441 px, before the stroke is taken off.
        moreAdapter.itemWidth = ScreenUtils.getScreenWidth() / 2
                - ScreenUtils.dp2px(moreContext, 33)
                - moreContext.getResources().getDimensionPixelSize(R.dimen.base_stroke_width);
        // The panel lists every EditMoreAdapter.ItemType value in declaration order, laid out in
        // two columns.
        moreAdapter.setItems(new ArrayList<>(Arrays.asList(EditMoreAdapter.ItemType.values())));
        moreAdapter.listener = this;
        this.moreRecycler.setAdapter(moreAdapter);
        this.layoutManager = new LinearLayoutManager(this);
        // Up to 20 off-screen rows are cached, so scrolling back over recent rows does not rebind
        // them.
        this.messageList.setItemViewCacheSize(20);
        this.messageList.setLayoutManager(this.layoutManager);
        this.chatAdapter = new ChatMsgAdapter();
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.bg_chat_room_space_decoration);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(drawable);
        // includeLast also puts the spacing drawable after the final row, so the newest message
        // has a gap at the bottom.
        dividerItemDecoration.includeLast = true;
        this.messageList.addItemDecoration(dividerItemDecoration);
        this.messageList.setAdapter(this.chatAdapter);

        this.backButton.setOnClickListener(this::onClick);
        moreToggleButton.setOnClickListener(this::onClick);
        sendButton.setOnClickListener(this::onClick);
        this.scrollDownButton.setOnClickListener(this::onClick);
        this.settingsButton.setOnClickListener(this::onClick);
        this.unreadBanner.setOnClickListener(this::onClick);

        this.inputEditText.addTextChangedListener(this.textWatcher);
        this.inputEditText.setOnFocusChangeListener(this.focusListener);
        // The keyboard listener is registered after the input listeners are set, so both keyboard
        // and focus changes can already reach the views they touch.
        KeyboardUtils.register(this, keyboardListener);
        //endregion initListener

        this.messageList.setOnUpScrollListener(this);

        // The option carries the id, the query and the target message id that came in through the
        // intent.
        ChatRoomOption option = ChatRoomOption.create(roomId, query, specifyMsgId);
        ProductPresenter productPresenter = this.presenter.repository;
        int bufferSize = Flowable.bufferSize();

        // Loads the room on the io scheduler. The source emits from the option, TradeNoticeMapper
        // and RoomLoader are chained as flat maps, and ChatAskTradeSubscriber gets the result on
        // the main thread.
        Flowable.create(new ChatRoomSource(option), BackpressureStrategy.BUFFER)
                .flatMap(new TradeNoticeMapper(0, productPresenter, option), false, bufferSize, bufferSize)
                .flatMap(new RoomLoader(productPresenter, 0), false, bufferSize, bufferSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChatAskTradeSubscriber(productPresenter));
    }
    //endregion Base

    public enum ChatItemType {
        /**
         * The values are the RecyclerView view type ints. ChatMsgAdapter.getItemViewType returns
         * them and onCreateViewHolder maps them back through findByValue.
         */
        ITEM_TEXT_SELF(0),
        ITEM_TEXT_OTHER(1),
        ITEM_IMAGE_SELF(2),
        ITEM_IMAGE_OTHER(3),
        ITEM_ORDER_SELF(4),
        ITEM_ORDER_OTHER(5),
        ITEM_SYSTEM(6),
        NONE(-1),
        ;

        int value;

        ChatItemType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear scan over all constants. Any int without a match, including -1 itself, gives
         * NONE.
         */
        public static ChatItemType findByValue(int value) {
            for (ChatItemType type : ChatItemType.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return NONE;
        }
    }

    //region ChatMsgAdapter
    public class ChatMsgAdapter extends SimpleListAdapter<Message> {
        /**
         * Adapter for the message list. Its holders reach the activity's room and unread banner
         * through this outer instance.
         */
        public final ChatRoomActivity activity = ChatRoomActivity.this;
        @Override
        public final int getItemViewType(int position) {
            Message message = this.getItem(position);

            MsgType type = message.getType();
            // Text, picture and order messages each split into self and other layouts by isSelf.
            // System messages share one type. Any other MsgType falls through to NONE (-1).
            switch (type) {
                case TEXT: {
                    if (message.isSelf()) {
                        return ChatItemType.ITEM_TEXT_SELF.getValue();
                    } else {
                        return ChatItemType.ITEM_TEXT_OTHER.getValue();
                    }
                }
                case MEDIA_PIC: {
                    if (message.isSelf()) {
                        return ChatItemType.ITEM_IMAGE_SELF.getValue();
                    } else {
                        return ChatItemType.ITEM_IMAGE_OTHER.getValue();
                    }
                }
                case ORDER_INFO: {
                    if (message.isSelf()) {
                        return ChatItemType.ITEM_ORDER_SELF.getValue();
                    } else {
                        return ChatItemType.ITEM_ORDER_OTHER.getValue();
                    }
                }
                case SYSTEM: {
                    return ChatItemType.ITEM_SYSTEM.getValue();
                }
            }

            return ChatItemType.NONE.getValue();
        }

        @Override
        public final int indexOfItem(Message msg) {
            // Matches with isTheSameMessage instead of equals, so a reloaded or updated copy of a
            // message finds its row. It returns -1 when nothing matches.
            for (int i = 0; i < items.size(); i++) {
                Message item = items.get(i);

                if (item.isTheSameMessage(msg)) {
                    return i;
                }
            }
            return -1;
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each self and other pair shares a holder class and differs only in layout. The NONE
            // type gets a bare View holder that hides itself on every bind.
            ChatItemType itemType = ChatItemType.findByValue(viewType);

            switch (itemType) {
                case ITEM_TEXT_SELF:
                    return new TextHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_room_activity_9, parent, false));
                case ITEM_TEXT_OTHER:
                    return new TextHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_room_activity_8, parent, false));

                case ITEM_IMAGE_SELF:
                    return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_room_activity_3, parent, false));
                case ITEM_IMAGE_OTHER:
                    return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_room_activity_2, parent, false));

                case ITEM_ORDER_SELF:
                    return new OrderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_room_activity_5, parent, false));
                case ITEM_ORDER_OTHER:
                    return new OrderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_room_activity_4, parent, false));

                case ITEM_SYSTEM:
                    return new SystemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_room_activity_7, parent, false));

                default:
                    // A plain View has no progress bar or retry button, so this holder's fields
                    // are null. That is one reason BaseHolder null-checks them.
                    return new BaseHolder(new View(parent.getContext())) {
                        @Override
                        public final void bind(int position) {
                            super.bind(position);

                            this.itemView.setVisibility(View.GONE);
                        }
                    };
            }
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The base binding runs first, then the holder's own bind. Every holder created above
            // is a BaseHolder.
            super.onBindViewHolder(holder, position);

            if (holder instanceof BaseHolder) {
                ((BaseHolder) holder).bind(position);
            }
        }

        //region BaseHolder
        public abstract class BaseHolder extends RecyclerView.ViewHolder {
            public final ChatMsgAdapter adapter = ChatMsgAdapter.this;
            public final ProgressBar progressBar;
            public final Button retryButton;

            public BaseHolder(@NonNull View itemView) {
                super(itemView);

                // Either view may be missing from a layout and stays null. Every use below checks
                // for that.
                this.progressBar = itemView.findViewById(R.id.progress_bar);
                this.retryButton = itemView.findViewById(R.id.retry_button);
                if (this.retryButton != null) {
                    // The retry button gets a listener bound to this holder, so the listener acts
                    // on whatever row the holder currently shows.
                    this.retryButton.setOnClickListener(new EditMsgClickListener(this));
                }
            }

            public void bind(int position) {
                // Handles the parts shared by every row: the top margin, hiding the unread banner
                // and the send-state views. Subclasses call super first and then fill their own
                // content.
                Message message = getItem(position);
                View root = this.itemView;

                //region TopMargin
                if (root.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) root.getLayoutParams();
                    // Only the first row, and only when it is not a system row, gets an 8 dp top
                    // margin. Every other row is set back to 0, because a recycled holder may
                    // still carry the margin from position 0.
                    if (position == 0 && message.getType() != MsgType.SYSTEM) {
                        params.topMargin = ScreenUtils.dp2px(root.getContext(), 8);
                    } else {
                        params.topMargin = 0;
                    }
                }
                //endregion TopMargin

                if (position == getItemCount() - 1) {
                    // Binding the last row means the newest message is on screen, so the unread
                    // banner is hidden.
                    ChatRoomActivity.this.unreadBanner.setVisibility(View.GONE);
                }

                if (null != message) {
                    // 1️⃣ 状态 & 发送状态 UI：失败重发按钮 & 发送进度条
                    // 按 MsgState 的序号分支
                    switch (message.getMsgState().ordinal()) {
                        // The branches go by the ordinal of the message state. For ordinals 0, 3
                        // and 4 the retry button follows isUnSend and the progress bar is hidden.
                        // For ordinal 2 the progress bar shows instead. Any other ordinal leaves
                        // both views as they were.
                        case 4:
                        case 3:
                        case 0: {
                            // 1.1 显示失败重发按钮
                            if (message.isUnSend()) {
                                if (this.retryButton != null) {
                                    this.retryButton.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (this.retryButton != null) {
                                    this.retryButton.setVisibility(View.GONE);
                                }
                            }
                            // 1.2 隐藏发送中的进度条
                            if (this.progressBar != null) {
                                this.progressBar.setVisibility(View.GONE);
                            }

                            break;
                        }
                        case 2: {
                            // 1.1 隐藏失败重发按钮
                            if (this.retryButton != null) {
                                this.retryButton.setVisibility(View.GONE);
                            }
                            // 1.2 显示发送中的进度条
                            if (this.progressBar != null) {
                                this.progressBar.setVisibility(View.VISIBLE);
                            }
                            break;
                        }
                    }
                }
            }
        }
        //endregion BaseHolder

        //region SystemHolder
        public final class SystemHolder extends BaseHolder {
            public final TextView contentText;

            public SystemHolder(@NonNull View itemView) {
                super(itemView);

                this.contentText = itemView.findViewById(R.id.content_text);
            }

            @Override
            public final void bind(int position) {
                super.bind(position);

                // A system row shows only its message content, with no avatar or time.
                Message message = ChatMsgAdapter.this.getItem(position);
                MsgInfo localMsg = message.getMsgInfo();

                this.contentText.setText(localMsg.getContent());
            }
        }
        //endregion SystemHolder

        //region TextHolder
        public final class TextHolder extends BaseHolder {
            public final ShapeableImageView avatarView;
            public final TextView contentText;
            public final TextView timeText;

            public TextHolder(@NonNull View itemView) {
                super(itemView);

                View root = this.itemView;

                this.avatarView = root.findViewById(R.id.sender_avatar_image);
                this.contentText = root.findViewById(R.id.chat_from_content_text);
                this.timeText = root.findViewById(R.id.time_text);
            }

            @Override
            public final void bind(int position) {
                super.bind(position);

                Message message = ChatMsgAdapter.this.getItem(position);
                MsgInfo localMsg = message.getMsgInfo();

                // Uses the room's query, if it has one, to highlight matches in the message text.
                String query = ChatRoomActivity.this.room.getQuery();

                if (TextUtils.isEmpty(query)) {
                    this.contentText.setText(localMsg.getContent());
                } else {
                    String text = localMsg.getContent();
                    String keyword = query;
                    int matchColor = ColorUtils.getColor(this.contentText.getContext(), R.attr.confirm_dialog_message_color_2);

                    SpannableString spannable = new SpannableString(text);
                    // Matching is done on lowercased copies so it ignores case, and the spans are
                    // placed on the original text at the same offsets.
                    String lowerText = text.toLowerCase();
                    String lowerKeyword = keyword.toLowerCase();
                    int fromIndex = lowerText.indexOf(lowerKeyword);
                    // A query of only whitespace still goes through the spannable path, but no
                    // span is added.
                    if (!keyword.trim().isEmpty()) {
                        while (fromIndex >= 0) {
                            spannable.setSpan(new BackgroundColorSpan(matchColor), fromIndex, fromIndex + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // The search resumes after each match, so matches never overlap. For
                            // "Hello hello" and the query "HEL", spans cover 0-3 and 6-9.
                            fromIndex = lowerText.indexOf(lowerKeyword, (fromIndex + keyword.length()));
                        }
                    }
                    this.contentText.setText(spannable);
                }

                this.timeText.setText(message.getDisplayMsgTime());

                User sender = message.getSender();
                // The sender avatar is loaded only for other people's messages. Self rows keep
                // whatever their layout shows.
                if (null != sender
                        && !message.isSelf()) {
                    PhotoLoader.loadPhoto(sender.getPhoto(), this.avatarView);
                }
            }
        }
        //endregion TextHolder

        //region ImageHolder
        public final class ImageHolder extends BaseHolder {
            public final TextView timeText;
            //region Show Image
            public final ShowImageAdapter imageAdapter;
            /**
             * Half the screen width. A single photo is imageSize wide, and a grid cell is half of
             * it.
             */
            public final int imageSize;
            public final int spacing;              // item 间距
            public final int spanCount = 2;        // 列数

            /**
             * A cell spans both columns when it is the only photo, or the last of an odd count.
             * With 3 photos, position 2 spans 2 columns and positions 0 and 1 span 1 each.
             */
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                @Override
                public final int getSpanSize(int position) {
                    // 判断最后一行是否只占用一个span
                    if (null != ImageHolder.this.imageAdapter) {
                        int count = ImageHolder.this.imageAdapter.getItemCount();
                        // The count comes from getItemCount, which is capped at 4, so five or more
                        // photos always fill an even 2x2 grid.
                        if ((count % spanCount == 1 && position == count - 1) || count == 1) {
                            return spanCount;
                        }
                    }
                    return 1;
                }
            };

            final RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
                @Override
                public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);

                    int position = parent.getChildAdapterPosition(view);

                    // The gap is split between the two columns. With a spacing of 8 px, position 0
                    // gets left 0 and right 4, and position 1 gets left 4 and right 0.
                    outRect.left = position % spanCount * spacing / spanCount;
                    if (parent.getAdapter().getItemCount() % spanCount == 0 || position != parent.getAdapter().getItemCount() - 1) {
                        // The last cell of an odd count spans the full row, so it gets no right
                        // gap.
                        outRect.right = spacing - (position % spanCount + 1) * spacing / spanCount;
                    } else {
                        outRect.right = 0;
                    }

                    // Every row after the first gets the full spacing above it.
                    if (position >= spanCount) outRect.top = spacing;
                }
            };

            public ImageHolder(@NonNull View itemView) {
                super(itemView);

                View root = this.itemView;

                RecyclerView recyclerView = root.findViewById(R.id.image_recycler);
                this.timeText = root.findViewById(R.id.time_text);
                CardView layout = root.findViewById(R.id.image_card);

                // Computed before the grid is set up, because the photo holders size their cards
                // from it.
                this.imageSize = ScreenUtils.getScreenWidth() / 2;

                {
                    GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), spanCount);
                    layoutManager.setSpanSizeLookup(this.spanSizeLookup);
                    recyclerView.setLayoutManager(layoutManager);
                    this.imageAdapter = new ShowImageAdapter();
                    recyclerView.setAdapter(this.imageAdapter);
                    // spacing is assigned here, after the decoration object was created but before
                    // it is added. The decoration reads the field only when offsets are measured.
                    this.spacing = ScreenUtils.dp2px(recyclerView.getContext(), 4);

                    // The decoration and the span lookup are attached once per holder, so they are
                    // not stacked up again on rebinds.
                    recyclerView.addItemDecoration(itemDecoration);
                }
            }

            @Override
            public final void bind(int position) {
                super.bind(position);

                Message message = ChatMsgAdapter.this.getItem(position);

                this.timeText.setText(message.getDisplayMsgTime());

                MsgInfo localMsg = message.getMsgInfo();
                if (localMsg != null) {
                    // Image rows assume their info is a MsgPicInfo. A null info leaves the
                    // previous row's photos in the adapter.
                    MsgPicInfo msgPicInfo = (MsgPicInfo) localMsg;
                    // msgPicInfo is set before setItems because getItemCount reads it rather than
                    // the item list.
                    this.imageAdapter.msgPicInfo = msgPicInfo;
                    this.imageAdapter.setItems(msgPicInfo.toPhotoList());
                }
            }

            public class ShowImageAdapter extends SimpleListAdapter<Photo> {
                public MsgPicInfo msgPicInfo;

                @Override
                public final int getItemCount() {
                    // Shows at most 4 cells, and none while msgPicInfo is null. With 7 photos the
                    // grid has 4 cells and the fourth shows +3.
                    return Math.min(this.msgPicInfo == null ? 0 : this.msgPicInfo.toPhotoList().size(), 4);
                }

                @NonNull
                @Override
                public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return new PhotoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_room_activity_6, parent, false));
                }

                @Override
                public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);

                    if (holder instanceof BaseHolder) {
                        ((BaseHolder) holder).bind(position);
                    }
                }

                public final class PhotoHolder extends BaseHolder {
    /**
     * Static entry that forwards a click to the holder's private onClick, like handleClick on the
     * activity.
     */
    public static void dispatchClick(PhotoHolder target, View view) {
        target.onClick(view);
    }

                    public final CardView card;
                    public final ImageView photoView;
                    public final FrameLayout maskLayout;
                    public final TextView countText;

                    public PhotoHolder(@NonNull View itemView) {
                        super(itemView);

                        View root = this.itemView;

                        this.card = root.findViewById(R.id.photo_card);
                        this.photoView = root.findViewById(R.id.photo_view);
                        this.maskLayout = root.findViewById(R.id.more_object_layout);
                        this.countText = root.findViewById(R.id.more_object_count_text);

                        this.card.setOnClickListener(this::onClick);
                    }

                    private void onClick(View clickedView) {
                        // The adapter position picks the photo in the full list, so the fourth
                        // cell opens photo index 3 even when more photos are hidden behind it.
                        int position = getAdapterPosition();

                        switch (clickedView.getId()) {
                            case R.id.photo_card: {
                                ArrayList<Photo> photos = msgPicInfo.toPhotoList();
                                // Opens the browser on the tapped photo; the +N cell opens the
                                // fourth photo.
                                PhotoBrowserActivity.open(photoView, photos.get(position));

                                break;
                            }
                        }
                    }

                    @Override
                    public final void bind(int position) {
                        ShowImageAdapter showImageAdapter = ShowImageAdapter.this;
                        ImageHolder imageHolder = ImageHolder.this;
                        // itemCount is the full photo count, not the capped cell count. The width
                        // rule and the +N mask both use it.
                        int itemCount = showImageAdapter.msgPicInfo.toPhotoList().size();

                        if (itemCount > 1) {
                            ViewGroup.LayoutParams params = this.card.getLayoutParams();
                            // The last cell at an even position spans the row and gets imageSize
                            // plus the 4 dp spacing. The others get half width. With a 1080 px
                            // screen and 3 photos, cells 0 and 1 are 270 px wide and cell 2 is 540
                            // px plus 4 dp.
                            if (itemCount - 1 == position
                                    && position % 2 == 0) {
                                params.width = imageHolder.imageSize + ScreenUtils.dp2px(this.card.getContext(), 4);
                            } else {
                                params.width = imageHolder.imageSize / 2;
                            }

                            // Only the fourth cell shows the mask, and only when more than four
                            // photos exist. With 6 photos it reads +2.
                            if (position == 3) {
                                if (itemCount > 4) {
                                    this.maskLayout.setVisibility(View.VISIBLE);
                                    this.countText.setText(MessageFormat.format("+{0}", itemCount - 4));
                                } else {
                                    this.maskLayout.setVisibility(View.GONE);
                                }
                            } else {
                                this.maskLayout.setVisibility(View.GONE);
                            }
                        } else {
                            this.maskLayout.setVisibility(View.GONE);
                            // A single photo uses the full imageSize width. Its height is set
                            // below and adjusted once the image arrives.
                            this.card.getLayoutParams().width = imageHolder.imageSize;
                        }

                        this.photoView.setBackgroundColor(ColorUtils.getColor(this.photoView.getContext(), R.attr.chat_room_activity_background_color));
                        // The background, height and scale type are reset before each load,
                        // because the card may be recycled from a row with a different photo
                        // count.
                        this.card.getLayoutParams().height = itemCount == 1 ? imageHolder.imageSize : imageHolder.imageSize / 2;
                        this.photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                        Photo photo = showImageAdapter.getItem(position);
                        // The builder gets a 0.2 thumbnail, the listener below, an override of
                        // imageSize, a placeholder and an error drawable, and is then loaded into
                        // photoView.
                        RequestBuilder<Drawable> request = Glide.with(this.itemView.getContext()).load(photo.getString());
                        RequestBuilder requestBuilder = request;
                        requestBuilder.thumbnail(0.2f);
                        // The listener sizes the card to match the outcome of the load.
                        requestBuilder.addListener(new RequestListener<Drawable>() {
                            @Override
                            public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                photoView.setBackgroundColor(ColorUtils.getColor(photoView.getContext(), R.attr.chat_room_activity_background_color));
                                card.getLayoutParams().height = itemCount == 1 ? imageHolder.imageSize : imageHolder.imageSize / 2;
                                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                // Returning false lets Glide go on and show the error drawable,
                                // after the card has been reset to its default look.
                                return false;
                            }

                            @Override
                            public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                photoView.setBackgroundColor(0);

                                if (itemCount == 1) {
                                    photoView.setScaleType(ImageView.ScaleType.FIT_XY);
                                    // A single photo keeps its aspect ratio at imageSize wide. For
                                    // a 1200x800 image and an imageSize of 540, the card becomes
                                    // 540 * 800 / 1200 = 360 px tall.
                                    card.getLayoutParams().height = imageHolder.imageSize * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
                                } else {
                                    photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    card.getLayoutParams().height = imageHolder.imageSize / 2;
                                }
                                // Returning false lets Glide set the drawable on the view itself.
                                return false;
                            }
                        });
                        RequestBuilder<Drawable> imageRequest = request;
                        BaseRequestOptions options = imageRequest;
                        // The request is sized to imageSize, which is the widest any card here can
                        // be apart from the 4 dp extra on a spanning cell.
                        options.override(imageHolder.imageSize);
                        imageRequest.load(photo.getString());
                        options.placeholder(R.drawable.pic_commodity_avatar_default);
                        options.error(R.drawable.pic_commodity_avatar_updatefault);
                        imageRequest.into(this.photoView);
                    }
                }
            }
            //endregion Show Image
        }
        //endregion ImageHolder

        //region OrderHolder
        public final class OrderHolder extends BaseHolder {
            public final ShapeableImageView avatarView;
            public final TextView timeText;
            public final TextView titleText;
            public final TextView idText;
            public final TextView amountText;

            public OrderHolder(@NonNull View itemView) {
                super(itemView);

                View root = this.itemView;

                this.avatarView = root.findViewById(R.id.sender_avatar_image);
                this.timeText = root.findViewById(R.id.time_text);
                ShapeableImageView pictureView = root.findViewById(R.id.picture_image);
                this.titleText = root.findViewById(R.id.title_text);
                this.idText = root.findViewById(R.id.product_id_text);
                this.amountText = root.findViewById(R.id.sale_amount_text);
                TextView salesButton = root.findViewById(R.id.product_sales_button);
            }

            @Override
            public final void bind(int position) {
                super.bind(position);

                Message message = ChatMsgAdapter.this.getItem(position);
                MsgInfo localMsg = message.getMsgInfo();
                // Order rows assume their info is a MsgOrderInfo. A null info leaves the title, id
                // and amount texts as the recycled row had them.
                MsgOrderInfo orderInfo = (MsgOrderInfo) localMsg;

                this.timeText.setText(message.getDisplayMsgTime());

                User sender = message.getSender();
                if (null != sender
                        && !message.isSelf()) {
                    PhotoLoader.loadPhoto(sender.getPhoto(), this.avatarView);
                }

                if (orderInfo != null) {
                    this.titleText.setText(orderInfo.getName());
                    // The product id is shown as its plain decimal string.
                    this.idText.setText(String.valueOf(orderInfo.getPid()));
                    this.amountText.setText(orderInfo.getAmountText());
                }
            }
        }
        //endregion OrderHolder
    }
    //endregion ChatMsgAdapter
}
