/*
 * Checks the chat search screen with messages sent through the owner's room. Two messages
 * containing one word, both sent to the same account, give one matching room. Tapping that room's
 * row starts the screen that lists its matches, which the test builds from the started intent.
 * That screen must list both messages and carry the searched word.
 */
package com.pelnomex.QPP.design.chat.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.chat.room.ChatRoomActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Messages found by a word in the chat search, a room's row opening the list of its matches. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomSearchActivityTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** Two sent messages hold the word: the room's row opens AboutChatRoomMsgListActivity, which lists both. */
    @Test
    public void aRoomsMatchesAreListed() throws Exception {
        ViewRecorder.online(886911111111L);
        // Both messages go to the same account, so the search groups them under one room row.
        ChatRoomActivityTest.send(886922222222L, "hello one");
        ChatRoomActivityTest.send(886922222222L, "hello two");
        ChatRoomSearchActivity search = Robolectric.buildActivity(ChatRoomSearchActivity.class).setup().get();
        search.searchView.setQuery("hello", true);
        ViewRecorder.until(() -> search.resultAdapter.items != null && search.resultAdapter.itemCount() == 1);
        search.resultList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        search.resultList.layout(0, 0, 480, 800);
        // Clears the screen starts queued so far. After this, the next intent read is the one the
        // row's tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        search.resultList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AboutChatRoomMsgListActivity about = Robolectric.buildActivity(AboutChatRoomMsgListActivity.class, next).setup().get();
        // Two items, one for each sent message containing "hello".
        ViewRecorder.until(() -> about.adapter.items != null && about.adapter.itemCount() == 2);
        assertEquals("hello", about.chatQuery);
    }
}
