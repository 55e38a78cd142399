package com.pelnomex.QPP.design.transaction.punch;

import static org.junit.Assert.assertEquals;

import com.pelnomex.QPP.beans.comprehensive.PunchTicketNotice;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.transaction.asktrade.AskTradeActivityTest;
import com.pelnomex.QPP.enums.ScannerState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.state.ScanStateHolder;

@RunWith(RobolectricTestRunner.class)
public class PunchTicketActivityTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** The screen sends the scanned code (201_61); the server's notice (200_61) brings the wait dialog for the holder's pick. */
    @Test
    public void punchReachesTheServerWhoseNoticeShowsTheWaitDialog() throws Exception {
        long item = AskTradeActivityTest.scanned(ScannerState.PUNCH_TICKET);
        PunchTicketActivity screen = Robolectric.buildActivity(PunchTicketActivity.class).setup().get();
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag("PunchTicketWaitDialogAdapter") != null);
        PunchTicketNotice notice = ScanStateHolder.getInstance().punchTicketNotice;
        assertEquals(item, notice.getPid());
        assertEquals(886987654321L, notice.getTargetUid());
    }
}
