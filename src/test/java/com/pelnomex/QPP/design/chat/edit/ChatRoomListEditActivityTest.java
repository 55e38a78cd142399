package com.pelnomex.QPP.design.chat.edit;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The chat list's edit list, which its Edit opens. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomListEditActivityTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** A room that another account wrote in, not stored on this device, is listed from the server's chat list (201_3); a name that matches none says so. */
    @Test
    public void listsTheServersRooms() throws Exception {
        long a = 886911111111L, b = 886922222222L;
        ViewRecorder.online(a);
        wrote(b, a, "hello A");
        ChatRoomListEditActivity list = Robolectric.buildActivity(ChatRoomListEditActivity.class).setup().get();
        ViewRecorder.until(() -> list.adapter.items != null && list.adapter.items.size() == 1);
        assertEquals(b, list.adapter.items.get(0).getTargetUid());
        list.searchView.setQuery("zzz", false);
        ViewRecorder.until(() -> list.adapter.items.isEmpty());
        assertEquals(View.VISIBLE, list.emptyHint.getVisibility());
        assertEquals(list.getString(R.string.empty_search_list), list.emptyHint.getText().toString());
    }

    /** Another account's device sends the signed-in owner a text (201_1). */
    public static void wrote(long from, long to, String text) throws Exception {
        try (ViewRecorder.Device other = new ViewRecorder.Device(from)) {
            PacketBuffer message = PacketBuffer.createNotice(1);
            message.writeLong(to);
            message.writeByte(1);
            message.writeString(text);
            other.send(message);
            other.await(201, 1);
        }
    }
}
