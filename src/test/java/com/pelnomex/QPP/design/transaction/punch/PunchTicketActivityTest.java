/*
 * Robolectric tests of punching a ticket, each against the server that the ViewRecorder rule
 * provides. The puncher's tests put the scanner in PUNCH_TICKET state through
 * AskTradeActivityTest.scanned, start PunchTicketActivity, then wait for dialog fragments by tag
 * and inspect their config objects. One test also plays the holder's phone with a
 * ViewRecorder.Device, reading and sending raw PacketBuffers. The holder's own dialog is tested on
 * MyQrcodeActivity. The helpers at the end (withId, ground, shown) serve all tests, and each test
 * destroys its activity so that no presenter outlives it.
 */
package com.pelnomex.QPP.design.transaction.punch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.comprehensive.PunchTicketNotice;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.qrcode.MyQrcodeActivity;
import com.pelnomex.QPP.enums.UserStatus;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.design.alert.dialog.punchticket.PunchTicketResultDialog;
import com.pelnomex.QPP.design.alert.dialog.scan.ScannerPunchTicketDialogAdapter;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.transaction.asktrade.AskTradeActivityTest;
import com.pelnomex.QPP.design.transaction.trade.TradeActivityTest;
import com.pelnomex.QPP.enums.ScannerState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;
import app.dialog.ConfigurableDialogFragment;
import app.state.ScanStateHolder;

@RunWith(RobolectricTestRunner.class)
public class PunchTicketActivityTest {
    /**
     * HOLDER is the uid the notice must target and the uid the simulated holder phone connects as;
     * PUNCHER is passed as the puncher to voucherTicket and to the notice.
     */
    static final long HOLDER = 886987654321L, PUNCHER = 886912345678L;

    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** The screen sends the scanned code (201_61); the server's notice (200_61) brings the wait dialog for the holder's pick. */
    @Test
    public void punchReachesTheServerWhoseNoticeShowsTheWaitDialog() throws Exception {
        // scanned returns the scanned item's id, which the notice's pid must match.
        long item = AskTradeActivityTest.scanned(ScannerState.PUNCH_TICKET);
        ActivityController<PunchTicketActivity> started = Robolectric.buildActivity(PunchTicketActivity.class).setup();
        PunchTicketActivity screen = started.get();
        // The wait dialog's tag appears only once the 200_61 notice has been handled, so until
        // polls for it rather than checking once.
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag("PunchTicketWaitDialogAdapter") != null);
        PunchTicketNotice notice = ScanStateHolder.getInstance().punchTicketNotice;
        assertEquals(item, notice.getPid());
        assertEquals(HOLDER, notice.getTargetUid());
        started.destroy(); // its presenter reads no later test's packets
    }

    /**
     * The holder's pick (62, from the holder's phone) shows the puncher the picked vouchers, the card's Close readable; its
     * punch (63) shows the puncher the punch's success, its heading read on the dialog's ground, and tells the holder's
     * phone the keys punched.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHoldersPickReachesThePuncherWhosePunchReachesTheHolder() throws Exception {
        AskTradeActivityTest.scanned(ScannerState.PUNCH_TICKET);
        // Try-with-resources closes the holder device when the test ends, even if an assertion
        // fails.
        try (ViewRecorder.Device holder = new ViewRecorder.Device(HOLDER)) {
            ActivityController<PunchTicketActivity> started = Robolectric.buildActivity(PunchTicketActivity.class).setup();
            PunchTicketActivity screen = started.get();
            // Blocks until the holder's phone receives a 200_61 packet; its leading byte must be
            // 1, and the three longs after it are then read in order.
            PacketBuffer asked = holder.await(200, 61);
            assertEquals(1, asked.readByte());
            shown(screen, "PunchTicketWaitDialogAdapter"); // the holder picks once the puncher waits: the pick is read with the notice its wait dialog shows
            // PacketBuffer reads sequentially, so the three longs copied into the pick must be
            // read after readByte and in this order, or the echoed values would be misaligned.
            PacketBuffer pick = PacketBuffer.createRequest(62, 62); // as PunchTicketClickListener writes it
            pick.writeLong(asked.readLong());
            pick.writeLong(asked.readLong());
            pick.writeLong(asked.readLong());
            pick.writeStringList(Arrays.asList("K-1", "K-2"));
            holder.send(pick);

            ScannerPunchTicketDialogAdapter card = (ScannerPunchTicketDialogAdapter) shown(screen, "ScannerPunchTicketDialogAdapter");
            // Two rows, one per key ("K-1", "K-2") sent in the pick.
            assertEquals(2, card.vouchersList.getAdapter().getItemCount());
            Bitmap slate = ((BitmapDrawable) card.actionButton.getBackground()).getBitmap(); // its Close, orange on slate
            // 4.5 is the WCAG minimum contrast for normal text; the text colour is compared with
            // the background bitmap's centre pixel.
            assertTrue(ColorUtils.calculateContrast(card.actionButton.getCurrentTextColor(), slate.getPixel(slate.getWidth() / 2, slate.getHeight() / 2)) >= 4.5);
            // Pressing Close starts the punch, which brings the result dialog below and the 200_63
            // packet to the holder.
            card.actionButton.performClick();
            PunchTicketResultDialog punchedDialog = (PunchTicketResultDialog) shown(screen, "PunchTicketStateDialogAdapter");
            assertTrue(punchedDialog.punchMode);
            // The heading is filled in after the dialog appears, so the test waits for non-empty
            // text before checking its colour.
            ViewRecorder.until(() -> punchedDialog.messageView.length() > 0);
            assertTrue(ColorUtils.calculateContrast(punchedDialog.messageView.getCurrentTextColor(), ground(punchedDialog.messageView)) >= 4.5); // its green heading
            // Layout of the 200_63 packet as read here: a byte (1), one long that is skipped, then
            // the punched keys in the order the holder sent them.
            PacketBuffer punched = holder.await(200, 63);
            assertEquals(1, punched.readByte());
            punched.readLong();
            assertEquals(Arrays.asList("K-1", "K-2"), punched.readStringList());
            started.destroy();
        }
    }

    /**
     * Opened with no link to the server, the punch fails: its red heading says the ticket was not punched. The heading
     * reads on the dialog's ground, the Close on its orange.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPunchWithoutTheServerSaysTheTicketWasNotPunched() throws Exception {
        AskTradeActivityTest.scanned(ScannerState.PUNCH_TICKET);
        // Takes the server down and waits for the socket to report disconnected, so the activity
        // starts with no link.
        ViewRecorder.running.down();
        ViewRecorder.until(() -> !SocketHelper.getInstance().manager.isConnected());
        ActivityController<PunchTicketActivity> started = Robolectric.buildActivity(PunchTicketActivity.class).setup();
        PunchTicketResultDialog failed = (PunchTicketResultDialog) shown(started.get(), "PunchTicketStateDialogAdapter");
        // The null check is needed because the dialog's message view may not exist yet when the
        // fragment is first found.
        ViewRecorder.until(() -> failed.messageView != null && failed.messageView.length() > 0);
        assertEquals("The ticket was not punched.", failed.messageView.getText().toString());
        assertTrue(ColorUtils.calculateContrast(failed.messageView.getCurrentTextColor(), ground(failed.messageView)) >= 4.5);
        Bitmap orange = ((BitmapDrawable) failed.secondaryButton.getBackground()).getBitmap();
        assertTrue(ColorUtils.calculateContrast(failed.secondaryButton.getCurrentTextColor(), orange.getPixel(orange.getWidth() / 2, orange.getHeight() / 2)) >= 4.5);
        started.destroy();
    }

    /** The holder's side: the punch notice's pick dialog lists the holder's two usable vouchers; both checked, Confirm hands their keys on. */
    @Test
    public void holderPicksTwoVouchersForThePunch() throws Exception {
        // voucherTicket returns the ticket's id, used below to load it with its vouchers for the
        // notice.
        long id = TradeActivityTest.voucherTicket(HOLDER, PUNCHER, "K-1", "Ride", "K-2", "Game");
        ActivityController<MyQrcodeActivity> started = Robolectric.buildActivity(MyQrcodeActivity.class).setup();
        MyQrcodeActivity page = started.get();
        PunchTicketNotice notice = PunchTicketNotice.create(DataBase.edit().getProductWithDetails(id), User.createWithRandomName(PUNCHER, UserStatus.NONE), 7);
        page.showPunchTicketSuccess(notice);
        shown(page, "MY_QRCODE");
        View dialog = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("MY_QRCODE")).requireDialog().getWindow().getDecorView();
        // Each poll measures and lays out the dialog at 480×800 again, because the list makes its
        // checkbox rows only during layout; polling stops once exactly two exist.
        ViewRecorder.until(() -> { // laid out as the screen draws it, so the list makes its rows
            dialog.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            dialog.layout(0, 0, 480, 800);
            return withId(dialog, R.id.punch_tkt_select_voucher_checkbox, new ArrayList<>()).size() == 2;
        });
        // Checking both vouchers is what enables Confirm.
        for (View check : withId(dialog, R.id.punch_tkt_select_voucher_checkbox, new ArrayList<>())) check.performClick();
        View confirm = dialog.findViewById(R.id.ptc_btn_confirm);
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        // Confirm writes the checked keys into the notice itself, in row order.
        assertEquals(Arrays.asList("K-1", "K-2"), notice.getVoucherKeys());
        started.destroy();
    }

    /**
     * Collects, depth first, every view in the tree whose id matches, into the list passed in, and
     * returns that same list; a parent is added before its children, and children in index order.
     */
    static List<View> withId(View view, int id, List<View> found) {
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) withId(((ViewGroup) view).getChildAt(i), id, found);
        return found;
    }

    /** The dialog's ground, behind the view. */
    static int ground(View view) {
        // With resolveRefs true, data holds the resolved colour int, so the result is only
        // meaningful if the theme's colorBackgroundFloating is a colour rather than a drawable.
        TypedValue ground = new TypedValue();
        view.getContext().getTheme().resolveAttribute(android.R.attr.colorBackgroundFloating, ground, true);
        return ground.data;
    }

    /**
     * Waits until a fragment with the tag is added, then returns its config, which callers cast to
     * the dialog type they expect; a fragment that is not a ConfigurableDialogFragment would fail
     * the cast here.
     */
    static Object shown(AppCompatActivity screen, String tag) throws Exception {
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((ConfigurableDialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).config;
    }
}
