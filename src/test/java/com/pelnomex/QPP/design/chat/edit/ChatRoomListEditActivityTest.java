package com.pelnomex.QPP.design.chat.edit;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.chat.room.ChatRoomActivityTest;
import com.pelnomex.QPP.design.chat.search.ChatRoomSearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The chat list, which the market's chat button opens. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomListEditActivityTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** A room that another account wrote in, not stored on this device, is listed from the server's chat list (201_3). */
    @Test
    public void listsTheServersRooms() throws Exception {
        long a = 886911111111L, b = 886922222222L;
        ViewRecorder.online(a);
        try (ViewRecorder.Device other = new ViewRecorder.Device(b)) {
            PacketBuffer message = PacketBuffer.createNotice(1);
            message.writeLong(a);
            message.writeByte(1);
            message.writeString("hello A");
            other.send(message);
            other.await(201, 1);
        }
        ChatRoomListEditActivity list = Robolectric.buildActivity(ChatRoomListEditActivity.class).setup().get();
        ViewRecorder.until(() -> list.adapter.items != null && list.adapter.items.size() == 1);
        assertEquals(b, list.adapter.items.get(0).getTargetUid());
    }

    /** The list's search button opens the search of rooms and messages, which finds the room of a message sent. */
    @Test
    public void searchButtonFindsTheRoomOfAMessage() throws Exception {
        ViewRecorder.online(886911111111L);
        ChatRoomActivityTest.send(886922222222L, "hello B");
        ChatRoomListEditActivity list = Robolectric.buildActivity(ChatRoomListEditActivity.class).setup().get();
        list.topRightButton.performClick();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatRoomSearchActivity.class.getName(), next.getComponent().getClassName());
        ChatRoomSearchActivity search = Robolectric.buildActivity(ChatRoomSearchActivity.class, next).setup().get();
        search.searchView.setQuery("hello", true);
        ViewRecorder.until(() -> search.resultAdapter.items != null && search.resultAdapter.items.size() == 1);
        assertEquals(886922222222L, search.resultAdapter.items.get(0).getTargetUid());
    }
}
