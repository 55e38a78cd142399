package com.pelnomex.QPP.design.transaction.punch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelnomex.QPP.beans.comprehensive.PunchTicketNotice;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.design.alert.dialog.punchticket.PunchTicketDialog2;
import com.pelnomex.QPP.design.alert.dialog.scan.ScannerPunchTicketDialogAdapter;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.transaction.asktrade.AskTradeActivityTest;
import com.pelnomex.QPP.enums.ScannerState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import androidx.appcompat.app.AppCompatActivity;
import app.dialog.ConfigurableDialogFragment;
import app.state.ScanStateHolder;

@RunWith(RobolectricTestRunner.class)
public class PunchTicketActivityTest {
    static final long HOLDER = 886987654321L, PUNCHER = 886912345678L;

    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** The screen sends the scanned code (201_61); the server's notice (200_61) brings the wait dialog for the holder's pick. */
    @Test
    public void punchReachesTheServerWhoseNoticeShowsTheWaitDialog() throws Exception {
        long item = AskTradeActivityTest.scanned(ScannerState.PUNCH_TICKET);
        ActivityController<PunchTicketActivity> started = Robolectric.buildActivity(PunchTicketActivity.class).setup();
        PunchTicketActivity screen = started.get();
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag("PunchTicketWaitDialogAdapter") != null);
        PunchTicketNotice notice = ScanStateHolder.getInstance().punchTicketNotice;
        assertEquals(item, notice.getPid());
        assertEquals(HOLDER, notice.getTargetUid());
        started.destroy(); // its presenter reads no later test's packets
    }

    /**
     * The holder's pick (62, from the holder's phone) shows the puncher the picked vouchers; its punch (63) shows the
     * puncher the punch's success and tells the holder's phone the keys punched.
     */
    @Test
    public void theHoldersPickReachesThePuncherWhosePunchReachesTheHolder() throws Exception {
        AskTradeActivityTest.scanned(ScannerState.PUNCH_TICKET);
        try (ViewRecorder.Device holder = new ViewRecorder.Device(HOLDER)) {
            ActivityController<PunchTicketActivity> started = Robolectric.buildActivity(PunchTicketActivity.class).setup();
            PunchTicketActivity screen = started.get();
            PacketBuffer asked = holder.await(200, 61);
            assertEquals(1, asked.readByte());
            shown(screen, "PunchTicketWaitDialogAdapter"); // the holder picks once the puncher waits: the pick is read with the notice its wait dialog shows
            PacketBuffer pick = PacketBuffer.createRequest(62, 62); // as PunchTicketClickListener writes it
            pick.writeLong(asked.readLong());
            pick.writeLong(asked.readLong());
            pick.writeLong(asked.readLong());
            pick.writeStringList(Arrays.asList("K-1", "K-2"));
            holder.send(pick);

            ScannerPunchTicketDialogAdapter card = (ScannerPunchTicketDialogAdapter) shown(screen, "ScannerPunchTicketDialogAdapter");
            assertEquals(2, card.vouchersList.getAdapter().getItemCount());
            card.actionButton.performClick();
            assertTrue(((PunchTicketDialog2) shown(screen, "PunchTicketStateDialogAdapter")).punchMode);
            PacketBuffer punched = holder.await(200, 63);
            assertEquals(1, punched.readByte());
            punched.readLong();
            assertEquals(Arrays.asList("K-1", "K-2"), punched.readStringList());
            started.destroy();
        }
    }

    static Object shown(AppCompatActivity screen, String tag) throws Exception {
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((ConfigurableDialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).config;
    }
}
