package com.pelnomex.QPP.design.chat.room;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.enums.LoadDirection;
import com.pelnomex.QPP.enums.MsgState;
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

    /** The signed-in owner's room with the other account, opened as a user's page opens it, and the text sent. */
    static ChatRoomActivity send(long other, String text) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatRoomActivity.class)
                .putExtra("chat_room_id", User.createWithRandomName(other, UserStatus.NONE).getChatRoomID());
        ChatRoomActivity room = Robolectric.buildActivity(ChatRoomActivity.class, intent).setup().get();
        ViewRecorder.until(() -> room.room != null);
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
