/*
 * Tests that a special card's notification screen is reached from the card page and lists only the
 * notices tied to that card. The test makes the card through the fake server, queues two type-5
 * notices whose CommodityId is the card's id, and opens CustomSpecialCardActivity for that id. It
 * then taps the card's notification row and builds SpecialNotificationActivity from the intent
 * that tap started. Socket listeners from presenters started by online() and made() are disabled
 * first, so only the screens under test react.
 */
package com.pelnomex.QPP.design.notify.special;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.contents.member.CustomSpecialCardActivity;
import com.pelnomex.QPP.enums.ProductKind;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A special card's own notifications, opened from the card's notification row. */
@RunWith(RobolectricTestRunner.class)
public class SpecialNotificationActivityTest {
    static final long OWNER = 886912345678L;
    @Rule
    public final TestRule stand = ViewRecorder.serverPerTest();

    /** The card's two notices are rows under the mark-all header, latest first, under the card's name. */
    @Test
    public void theCardsNoticesAreRows() throws Exception {
        ViewRecorder.online(OWNER);
        // Made as an ID_CARD with count 1; its id links the notices, the card page and the
        // notification screen.
        long id = ViewRecorder.made(OWNER, "Gold Card", ProductKind.ID_CARD, 1).getId();
        ViewRecorder.running.subcategory(id, 3);
        for (int i = 1; i <= 2; i++) {
            JsonObject message = new JsonObject();
            message.addProperty("Type", 5);
            message.addProperty("CommodityId", id);
            message.addProperty("Title", "Members' night " + i);
            // Timestamps one second apart give the notices an order; the assertions below expect
            // the later one first.
            message.addProperty("Timestamp", 1700000000L + i);
            ViewRecorder.running.notice(OWNER, message);
        }
        // the launch and make presenters stay on after online()/made(); on a device their screens are stopped under the card
        SocketHelper.getInstance().manager.listeners.forEach(listener -> listener.enabled = false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomSpecialCardActivity.class).putExtra("product_id", id);
        CustomSpecialCardActivity card = Robolectric.buildActivity(CustomSpecialCardActivity.class, intent).setup().get();
        ViewRecorder.until(() -> card.product != null); // the card's item, which the row passes on, is read in the background
        card.findViewById(R.id.tv_notify_text).performClick();
        SpecialNotificationActivity screen = Robolectric.buildActivity(SpecialNotificationActivity.class, shadowOf(card).getNextStartedActivity()).setup().get();
        // Three items: the mark-all header and the two notices.
        ViewRecorder.until(() -> screen.adapter.getItemCount() == 3);
        screen.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        screen.recyclerView.layout(0, 0, 360, 640);

        // The title joins the card's name and the notification title with a full-width dash.
        assertEquals("Gold Card－" + screen.getString(R.string.notification_title), screen.getTitleText());
        assertEquals(3, screen.recyclerView.getChildCount());
        for (int row = 1; row <= 2; row++) {
            SpecialNotificationAdapter.ItemHolder holder = (SpecialNotificationAdapter.ItemHolder) screen.recyclerView.findViewHolderForAdapterPosition(row);
            // 3 - row maps position to notice number: row 1 shows notice 2 and row 2 shows notice
            // 1, latest first.
            assertEquals("Members' night " + (3 - row), holder.titleView.getText().toString());
        }
    }
}
