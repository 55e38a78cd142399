/*
 * Drives the chat list from its entry points against a per-test server. In the first test, two
 * other accounts each send the signed-in owner a text, then the market tab's chat button opens the
 * list. A row opens its room, and Edit opens the edit list. In the second test, one sent message
 * is found through the list's search screen. Robolectric never starts screens on its own, so the
 * next helper reads each started intent, checks its class, and the test builds that screen from
 * it.
 */
package com.pelnomex.QPP.design.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.chat.edit.ChatRoomListEditActivity;
import com.pelnomex.QPP.design.chat.edit.ChatRoomListEditActivityTest;
import com.pelnomex.QPP.design.chat.room.ChatRoomActivity;
import com.pelnomex.QPP.design.chat.room.ChatRoomActivityTest;
import com.pelnomex.QPP.design.chat.search.ChatListSearchAdapter;
import com.pelnomex.QPP.design.chat.search.ChatRoomSearchActivity;
import com.pelnomex.QPP.design.main.MainActivity;
import com.pelnomex.QPP.design.market.MarketListsTest;

import market.MarketHomeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chat list, which the market tab's chat button opens. */
@RunWith(RobolectricTestRunner.class)
public class ChatListActivityTest {
    /**
     * Each test gets its own server from this rule, so the rooms of one test don't show in
     * another.
     */
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** Two accounts wrote to the owner: the market tab's chat button lists both rooms, a row opens its room, Edit the edit list. */
    @Test
    public void marketChatButtonListsTheRoomsAndARowOpensItsRoom() throws Exception {
        long a = 886911111111L;
        ViewRecorder.online(a);
        // Two different senders give the owner exactly two rooms, which the list must show.
        ChatRoomListEditActivityTest.wrote(886922222222L, a, "hello A");
        ChatRoomListEditActivityTest.wrote(886933333333L, a, "hi A");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigation.setSelectedItemId(R.id.tab_menu_market);
        // The market fragment is attached after the tab changes, so the test waits until the
        // fragment manager holds it.
        ViewRecorder.until(() -> MarketListsTest.find(main.getSupportFragmentManager(), MarketHomeFragment.class) != null);
        // The chat button's tap only queues a ChatListActivity start. The list screen is then
        // built from that intent.
        MarketListsTest.find(main.getSupportFragmentManager(), MarketHomeFragment.class).getView().findViewById(R.id.chatButton).performClick();
        ChatListActivity list = Robolectric.buildActivity(ChatListActivity.class, next(ChatListActivity.class)).setup().get();
        ViewRecorder.until(() -> list.adapter.itemCount() == 2);
        // Laying out at 480 by 800 binds the rows, so view holders and their on-screen positions
        // exist.
        list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.recyclerView.layout(0, 0, 480, 800);
        ChatListSearchAdapter.ChatRoomViewHolder row = (ChatListSearchAdapter.ChatRoomViewHolder) list.recyclerView.findViewHolderForAdapterPosition(0);
        int[] avatar = new int[2], name = new int[2];
        row.avatarView.getLocationInWindow(avatar);
        row.nameText.getLocationInWindow(name);
        // The name's top must lie above the avatar's bottom in window coordinates, which holds
        // only when both sit on the same row.
        assertTrue(name[1] < avatar[1] + row.avatarView.getHeight()); // the name beside the avatar, on its row
        list.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The room opened by row 1 must be the room the adapter holds at position 1.
        assertEquals(list.adapter.getItem(1).getId(), next(ChatRoomActivity.class).getStringExtra("chat_room_id"));
        Thread.sleep(600); // past the screen's guard against a second start within 500 ms
        list.findViewById(R.id.chat_list_edit_button).performClick();
        next(ChatRoomListEditActivity.class);
    }

    /** The list's search button opens the search of rooms and messages, which finds the room of a message sent. */
    @Test
    public void searchButtonFindsTheRoomOfAMessage() throws Exception {
        ViewRecorder.online(886911111111L);
        // A message sent to another account gives the owner a room holding the word searched for.
        ChatRoomActivityTest.send(886922222222L, "hello B");
        ChatListActivity list = Robolectric.buildActivity(ChatListActivity.class).setup().get();
        list.topRightButton.performClick();
        ChatRoomSearchActivity search = Robolectric.buildActivity(ChatRoomSearchActivity.class, next(ChatRoomSearchActivity.class)).setup().get();
        search.searchView.setQuery("hello", true);
        // Search results arrive asynchronously, and exactly one room should match.
        ViewRecorder.until(() -> search.resultAdapter.items != null && search.resultAdapter.items.size() == 1);
        assertEquals(886922222222L, search.resultAdapter.items.get(0).getTargetUid());
    }

    /** The screen the app started last, which must be of this class. */
    static Intent next(Class<?> screen) {
        // Takes the oldest started intent off Robolectric's queue. If no screen was started, this
        // is null and the next line fails with a NullPointerException.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
