package com.pelnomex.QPP.design.chat.room;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.chat.setting.ChatRoomSettingActivity;
import com.pelnomex.QPP.design.setting.views.chat.ChatSettingActivity;
import com.pelnomex.QPP.enums.LoadDirection;
import com.pelnomex.QPP.enums.MsgState;
import com.pelnomex.QPP.enums.MsgType;
import com.pelnomex.QPP.enums.UserStatus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Messages between two accounts: sent through the room's send button (201_1), paged in from the server (201_4). */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomActivityTest {
    static final long A = 886911111111L, B = 886922222222L;

    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** B's message reaches A's room from the server when A pages back from A's own reply. */
    @Test
    public void oneAccountsMessageLoadsInTheOthersRoom() throws Exception {
        ViewRecorder.online(B);
        send(A, "hello A");
        ViewRecorder.fresh();
        ViewRecorder.online(A);
        ChatRoomActivity room = send(B, "hi B");

        room.presenter.loadMessages(room.findBoundaryMessage(LoadDirection.BEFORE), LoadDirection.BEFORE); // as scrolling to the top asks
        ViewRecorder.until(() -> find(room, "hello A") != null);
        assertEquals(B, find(room, "hello A").getSendUid());
    }

    /** A's room with B, holding no message yet, loads B's message from the server as it opens. */
    @Test
    public void emptyRoomLoadsItsLatestMessagesOnOpen() throws Exception {
        ViewRecorder.online(B);
        send(A, "hello A");
        ViewRecorder.fresh();
        ViewRecorder.online(A);
        ChatRoomActivity room = Robolectric.buildActivity(ChatRoomActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChatRoomActivity.class).putExtra("chat_room_id", User.createWithRandomName(B, UserStatus.NONE).getChatRoomID())).setup().get();
        ViewRecorder.until(() -> room.room != null && find(room, "hello A") != null);
    }

    /** A room with no message anywhere opens without the unread banner: it has no latest message. */
    @Test
    public void roomWithNoMessageShowsNoUnreadBanner() throws Exception {
        ViewRecorder.online(A);
        ChatRoomActivity room = Robolectric.buildActivity(ChatRoomActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChatRoomActivity.class).putExtra("chat_room_id", User.createWithRandomName(B, UserStatus.NONE).getChatRoomID())).setup().get();
        ViewRecorder.until(() -> room.room != null);
        assertEquals(View.GONE, room.unreadBanner.getVisibility());
    }

    /** Notifications of a room (201_10) and of all chats, and whether messages show (201_12, 201_13), flip once the server keeps them. */
    @Test
    public void chatSettingsFlipOnceTheServerKeepsThem() throws Exception {
        ViewRecorder.online(A);
        String roomId = User.createWithRandomName(B, UserStatus.NONE).getChatRoomID();
        send(B, "hi B");
        ChatRoomSettingActivity room = Robolectric.buildActivity(ChatRoomSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatRoomSettingActivity.class).putExtra("chat_room_id", roomId)).setup().get();
        ViewRecorder.until(() -> room.mRoom != null);
        boolean notify = room.mNotifyToggle.isSelected();
        room.mNotifyToggle.performClick();
        ViewRecorder.until(() -> room.mNotifyToggle.isSelected() != notify);

        ChatSettingActivity chats = Robolectric.buildActivity(ChatSettingActivity.class).setup().get();
        for (View toggle : new View[]{chats.allowNotifyView, chats.displayMsgView}) {
            boolean before = toggle.isSelected();
            toggle.performClick();
            ViewRecorder.until(() -> toggle.isSelected() != before);
        }
    }

    /** The settings of a room with nothing stored yet have no room to show: a tap on its pin is let pass. */
    @Test
    public void pinOfARoomNotStoredIsLetPass() throws Exception {
        ViewRecorder.online(A);
        ChatRoomSettingActivity room = Robolectric.buildActivity(ChatRoomSettingActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChatRoomSettingActivity.class).putExtra("chat_room_id", User.createWithRandomName(B, UserStatus.NONE).getChatRoomID())).setup().get();
        long end = System.currentTimeMillis() + 1000;
        ViewRecorder.until(() -> System.currentTimeMillis() > end); // the room's lookup has ended
        room.mPinToggle.performClick();
        org.junit.Assert.assertFalse(room.mPinToggle.isSelected());
    }

    /** An order chosen from the owner's list on ShareOrderActivity (10049) is sent in the room, still empty, as an order message. */
    @Test
    public void sharedOrderIsSentAsAnOrderMessage() throws Exception {
        ViewRecorder.online(A);
        com.pelnomex.QPP.design.market.exchange.info.ExchangeMarketCommodityActivityTest.launch(
                com.pelnomex.QPP.design.market.exchange.info.ExchangeMarketCommodityActivityTest.product(55), 56);
        ChatRoomActivity room = Robolectric.buildActivity(ChatRoomActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatRoomActivity.class)
                .putExtra("chat_room_id", User.createWithRandomName(B, UserStatus.NONE).getChatRoomID())).setup().get();
        ViewRecorder.until(() -> room.room != null);
        Intent share = new Intent(room, com.pelnomex.QPP.design.market.order.ShareOrderActivity.class);
        room.startActivityForResult(share, 10049);
        com.pelnomex.QPP.design.market.order.ShareOrderActivity orders = Robolectric.buildActivity(com.pelnomex.QPP.design.market.order.ShareOrderActivity.class, share).setup().get();
        ViewRecorder.until(() -> orders.adapter.items != null && orders.adapter.itemCount() == 1); // the owner's launch, listed
        orders.list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        orders.list.layout(0, 0, 480, 800);
        orders.list.findViewHolderForAdapterPosition(0).itemView.performClick();
        org.robolectric.Shadows.shadowOf(room).receiveResult(share, org.robolectric.Shadows.shadowOf(orders).getResultCode(), org.robolectric.Shadows.shadowOf(orders).getResultIntent());
        ViewRecorder.until(() -> room.chatAdapter.items != null && room.chatAdapter.items.size() == 1
                && room.chatAdapter.items.get(0).getMsgState() == MsgState.NORMAL);
        assertEquals(com.pelnomex.QPP.enums.MsgType.ORDER_INFO, room.chatAdapter.items.get(0).getType());
    }

    /** The other account's picture message is drawn in its row without the Remove of the launch screen's voucher row (the same layout). */
    @Test
    public void othersPictureRowShowsNoRemove() throws Exception {
        ViewRecorder.online(A);
        try (ViewRecorder.Device other = new ViewRecorder.Device(B)) {
            PacketBuffer message = PacketBuffer.createNotice(1);
            message.writeLong(A);
            message.writeByte(MsgType.MEDIA_PIC.getValue());
            message.writeString("{\"photos\":[\"file:///a.png\",\"file:///b.png\"]}");
            other.send(message);
            other.await(201, 1);
        }
        ChatRoomActivity room = Robolectric.buildActivity(ChatRoomActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChatRoomActivity.class).putExtra("chat_room_id", User.createWithRandomName(B, UserStatus.NONE).getChatRoomID())).setup().get();
        ViewRecorder.until(() -> room.room != null && room.chatAdapter.items.size() == 1);
        room.messageList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        room.messageList.layout(0, 0, 480, 800);
        assertEquals(View.GONE, room.messageList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.remove_button).getVisibility());
        View cell = room.messageList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.more_object_layout); // the +N mask over a fourth photo
        int overWhitePhoto = androidx.core.graphics.ColorUtils.compositeColors(((android.graphics.drawable.ColorDrawable) cell.getBackground()).getColor(), android.graphics.Color.WHITE);
        org.junit.Assert.assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(((android.widget.TextView) cell.findViewById(R.id.more_object_count_text)).getCurrentTextColor(), overWhitePhoto) >= 4.5);
    }

    /** A room longer than the screen keeps its send button on it, and the more panel shows its items only once opened. */
    @Test
    public void longRoomKeepsSendAndMoreOnScreen() throws Exception {
        ViewRecorder.online(A);
        ChatRoomActivity room = send(B, "1");
        for (int i = 2; i <= 14; i++) {
            String text = String.valueOf(i);
            room.inputEditText.setText(text);
            room.sendButton.performClick();
            ViewRecorder.until(() -> find(room, text) != null);
        }
        View screen = room.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        org.junit.Assert.assertTrue(room.sendButton.getMeasuredHeight() > 0);
        org.junit.Assert.assertFalse(room.moreRecycler.isShown());
        room.findViewById(R.id.more_button).performClick();
        org.junit.Assert.assertTrue(room.moreRecycler.isShown());
    }

    /** The signed-in owner's room with the other account, opened as a user's page opens it, and the text sent. */
    public static ChatRoomActivity send(long other, String text) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatRoomActivity.class)
                .putExtra("chat_room_id", User.createWithRandomName(other, UserStatus.NONE).getChatRoomID());
        ChatRoomActivity room = Robolectric.buildActivity(ChatRoomActivity.class, intent).setup().get();
        ViewRecorder.until(() -> room.room != null);
        org.junit.Assert.assertFalse(room.sendButton.isEnabled()); // nothing to send in the empty box
        room.inputEditText.setText(text);
        room.sendButton.performClick();
        ViewRecorder.until(() -> find(room, text) != null && find(room, text).getMsgState() == MsgState.NORMAL);
        return room;
    }

    static Message find(ChatRoomActivity room, String text) {
        for (Message message : room.chatAdapter.items) {
            if (text.equals(message.getContent())) return message;
        }
        return null;
    }
}
