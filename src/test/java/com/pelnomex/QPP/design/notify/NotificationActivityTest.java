package com.pelnomex.QPP.design.notify;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.JsonObject;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The notifications screen: the owner's notices drawn as rows under the mark-all header, a tapped one no longer unread, mark-all reads the rest. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {
    static final long OWNER = 886912345678L;
    @Rule
    public final TestRule stand = ViewRecorder.serverPerTest();

    @Test
    public void noticesAreRowsATappedOneIsReadAndMarkAllReadsTheRest() throws Exception {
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
        screen.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.recyclerView.layout(0, 0, 480, 800);
        for (int row = 1; row <= 2; row++) {
            NotificationAdapter.ItemHolder holder = (NotificationAdapter.ItemHolder) screen.recyclerView.findViewHolderForAdapterPosition(row);
            assertEquals(screen.adapter.getItem(row - 1).getDisplayContent(), holder.contentView.getText().toString());
            assertEquals(View.VISIBLE, holder.unreadIcon.getVisibility());
        }
        NotificationAdapter.ItemHolder first = (NotificationAdapter.ItemHolder) screen.recyclerView.findViewHolderForAdapterPosition(1);
        first.itemView.performClick();
        assertEquals(View.GONE, first.unreadIcon.getVisibility());
        ((NotificationAdapter.ReadAllHolder) screen.recyclerView.findViewHolderForAdapterPosition(0)).markAllButton.performClick();
        ViewRecorder.until(() -> { // the answer's all-read flag rebinds the rows: the header's button off, no row unread
            screen.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            screen.recyclerView.layout(0, 0, 480, 800);
            return !((NotificationAdapter.ReadAllHolder) screen.recyclerView.findViewHolderForAdapterPosition(0)).markAllButton.isEnabled();
        });
        assertEquals(View.GONE, ((NotificationAdapter.ItemHolder) screen.recyclerView.findViewHolderForAdapterPosition(2)).unreadIcon.getVisibility());
    }
}
