/*
 * Tests the notification list against a per-test fake server. Notices are queued for the owner,
 * the owner goes online, and each test waits for the stored notification info to report synced
 * before building NotificationActivity. The recycler is then measured and laid out by hand at a
 * fixed size so that view holders exist for findViewHolderForAdapterPosition. Position 0 is the
 * mark-all header and notices start at position 1. The first test follows read state from a tap to
 * mark-all. The second follows a notice's link through its confirmation dialog to the started
 * activity.
 */
package com.pelnomex.QPP.design.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The notifications screen: the owner's notices drawn as rows under the mark-all header, a tapped one no longer unread, mark-all reads the rest; a notice's link opens. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {
    /**
     * Owner id the notices are queued for and that goes online.
     */
    static final long OWNER = 886912345678L;
    @Rule
    public final TestRule stand = ViewRecorder.serverPerTest();

    @Test
    public void noticesAreRowsATappedOneIsReadAndMarkAllReadsTheRest() throws Exception {
        // Two type-1 notices with timestamps one second apart, so the list holds the header plus
        // two rows: three items.
        for (int i = 1; i <= 2; i++) {
            JsonObject message = new JsonObject();
            message.addProperty("Type", 1);
            message.addProperty("Title", "Notice " + i);
            message.addProperty("Timestamp", 1700000000L + i);
            ViewRecorder.running.notice(OWNER, message);
        }
        ViewRecorder.online(OWNER);
        ViewRecorder.until(() -> DataBase.edit().getNotificationInfo().isSynced());
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        ViewRecorder.until(() -> screen.adapter.getItemCount() == 3);
        // A RecyclerView creates view holders only on layout; a fixed 480×800 pass leaves room for
        // all three rows so the position lookups below return non-null.
        screen.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.recyclerView.layout(0, 0, 480, 800);
        for (int row = 1; row <= 2; row++) {
            NotificationAdapter.ItemHolder holder = (NotificationAdapter.ItemHolder) screen.recyclerView.findViewHolderForAdapterPosition(row);
            // Row r shows adapter item r - 1, because the adapter's item list does not count the
            // header at position 0.
            assertEquals(screen.adapter.getItem(row - 1).getDisplayContent(), holder.contentView.getText().toString());
            assertEquals(View.VISIBLE, holder.unreadIcon.getVisibility());
        }
        NotificationAdapter.ItemHolder first = (NotificationAdapter.ItemHolder) screen.recyclerView.findViewHolderForAdapterPosition(1);
        first.itemView.performClick();
        // The icon is checked right after the click with no wait, so the tap must clear it inside
        // the click handling itself.
        assertEquals(View.GONE, first.unreadIcon.getVisibility());
        ((NotificationAdapter.ReadAllHolder) screen.recyclerView.findViewHolderForAdapterPosition(0)).markAllButton.performClick();
        ViewRecorder.until(() -> { // the answer's all-read flag rebinds the rows: the header's button off, no row unread
            // Layout is repeated on every check so that rows rebound from the server's answer
            // reach fresh holders before the button is read.
            screen.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            screen.recyclerView.layout(0, 0, 480, 800);
            return !((NotificationAdapter.ReadAllHolder) screen.recyclerView.findViewHolderForAdapterPosition(0)).markAllButton.isEnabled();
        });
        // Position 2 holds the notice that was never tapped, so its cleared icon can only come
        // from mark-all.
        assertEquals(View.GONE, ((NotificationAdapter.ItemHolder) screen.recyclerView.findViewHolderForAdapterPosition(2)).unreadIcon.getVisibility());
    }

    /** A pushed notice's link, about an item this install does not hold, opens as a link: its warning first, then the link. */
    @Test
    public void aNoticesLinkOpensAfterItsWarning() throws Exception {
        // One type-5 notice carrying a link and a CommodityId, 999999, that the test never creates
        // locally.
        JsonObject message = new JsonObject();
        message.addProperty("Type", 5);
        message.addProperty("Title", "Meet Bob");
        message.addProperty("Link", "https://app-host.example/app/information?phoneNumber=886987654321");
        message.addProperty("CommodityId", 999999L);
        ViewRecorder.running.notice(OWNER, message);
        ViewRecorder.online(OWNER);
        ViewRecorder.until(() -> DataBase.edit().getNotificationInfo().isSynced());
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // Two items: the header and the single notice.
        ViewRecorder.until(() -> screen.adapter.getItemCount() == 2);
        screen.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.recyclerView.layout(0, 0, 480, 800);
        screen.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The tap shows a dialog tagged OPEN_RESULT; only the fragment's presence is awaited
        // before the pause below.
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag("OPEN_RESULT") != null);
        Thread.sleep(600); // the screen drops a start within 500 ms of its last
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("OPEN_RESULT")).requireDialog().findViewById(R.id.btn_confirm).performClick();
        // startsWith, because the started intent's data may carry more after the notice's link.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString().startsWith(message.get("Link").getAsString()));
    }
}
