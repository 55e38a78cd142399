/*
 * Runs the receiver's accept flow on real screens under Robolectric, with ViewRecorder supplying
 * users, sessions and the polling used between steps. The first test creates one transfer, opens
 * the wait-accept list as the receiver, and opens the trade's detail page. It then confirms Accept
 * and follows the list's top-right button into AcceptBookListActivity to check the accepted row.
 * The second test has the sender make two transfers, logs the receiver in through LaunchPresenter,
 * and accepts both on one list. Each step waits with ViewRecorder.until for the state the previous
 * step produces before touching the views.
 */
package com.pelnomex.QPP.design.transaction.trade.center.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.trade.TradeInfo;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.alert.dialog.TradePreviewDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.retrieval.TradeDetailFragment;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.launch.presenters.LaunchPresenter;
import com.pelnomex.QPP.design.transaction.trade.center.accept.WaitAcceptListActivity;
import com.pelnomex.QPP.enums.UserStatus;

import static com.pelnomex.QPP.design.transaction.trade.center.accept.WaitAcceptListActivityTest.press;
import static com.pelnomex.QPP.design.transaction.trade.center.accept.WaitAcceptListActivityTest.send;
import static com.pelnomex.QPP.design.transaction.trade.center.accept.WaitAcceptListActivityTest.shown;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialog.ConfigurableDialogFragment;
import app.trade3.TradeView;
import launch.LaunchView;
import previewing.PreviewView;

/** The receiver's book of received transfers, opened from its wait-accept list. */
@RunWith(RobolectricTestRunner.class)
public class AcceptBookListActivityTest {
    /**
     * SENDER makes the transfers and RECEIVER accepts them; ViewRecorder.online and
     * ViewRecorder.launching take them as the user whose session is active.
     */
    static final long SENDER = 886912345678L, RECEIVER = 886987654321L;

    /**
     * The server rule from ViewRecorder.serverPerTest wraps every test method, and the exact row
     * counts waited for below assume no trades carried over from the other test.
     */
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /**
     * A transfer accepted in the wait-accept list (socket 112) is drawn in the book that the list's top-right button opens.
     * The Accept confirmation's heading reads on the dialog's ground.
     */
    @Test
    public void acceptedTransferIsInTheBook() throws Exception {
        // The transfer is made on the sender's side first; fresh and online(RECEIVER) then switch
        // the session, so the list loads what the receiver has waiting.
        send();
        ViewRecorder.fresh();
        ViewRecorder.online(RECEIVER);
        WaitAcceptListActivity wait = Robolectric.buildActivity(WaitAcceptListActivity.class).setup().get();
        // Two items are a date header at position 0 and the one trade at position 1, which is why
        // the click below goes to position 1.
        ViewRecorder.until(() -> wait.adapter.items != null && wait.adapter.items.size() == 2);
        RecyclerView list = wait.findViewById(R.id.recycler_view);
        // An unmeasured RecyclerView binds no view holders, so findViewHolderForAdapterPosition
        // would return null without this.
        lay(list);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The dialog shown under the tag TradeDetailAdapter must host exactly one child fragment,
        // the detail page that is cast on the next line.
        ViewRecorder.until(() -> shown(wait, "TradeDetailAdapter") != null && shown(wait, "TradeDetailAdapter").getChildFragmentManager().getFragments().size() == 1);
        TradeDetailFragment detail = (TradeDetailFragment) shown(wait, "TradeDetailAdapter").getChildFragmentManager().getFragments().get(0);
        ViewRecorder.until(() -> detail.trade != null);
        detail.requireView().findViewById(R.id.btn_trade_accept).performClick();
        // Accept opens a confirmation tagged onBtnAcceptClicked in the detail's child manager, and
        // its config is the TradeActionButton read below.
        ViewRecorder.until(() -> detail.getChildFragmentManager().findFragmentByTag("onBtnAcceptClicked") != null);
        TradeDetailFragment.TradeActionButton confirm = (TradeDetailFragment.TradeActionButton)
                ((ConfigurableDialogFragment) detail.getChildFragmentManager().findFragmentByTag("onBtnAcceptClicked")).config;
        ViewRecorder.until(() -> confirm.messageView != null && confirm.messageView.length() > 0); // bindContent is posted
        // With resolveRefs true, data holds the resolved colorBackgroundFloating colour, which is
        // the dialog's ground for the contrast check.
        TypedValue ground = new TypedValue();
        confirm.messageView.getContext().getTheme().resolveAttribute(android.R.attr.colorBackgroundFloating, ground, true);
        // 4.5 is the WCAG AA minimum contrast ratio for normal-size text.
        assertTrue(ColorUtils.calculateContrast(confirm.messageView.getCurrentTextColor(), ground.data) >= 4.5); // its red heading reads on the dialog
        press(detail.getChildFragmentManager(), "onBtnAcceptClicked", R.id.primary_button);
        // On success the list, not the detail page, shows the dialog tagged onAcceptTradeSuccess,
        // so the wait looks in the activity's own fragment manager.
        ViewRecorder.until(() -> wait.getSupportFragmentManager().findFragmentByTag("onAcceptTradeSuccess") != null);
        assertEquals(View.VISIBLE, wait.topRightButton.getVisibility());
        wait.topRightButton.performClick();

        // The click only records an intent under Robolectric, so that recorded intent is replayed
        // here to open the book with whatever extras the list passed.
        AcceptBookListActivity screen = Robolectric.buildActivity(AcceptBookListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Header plus the accepted Lamp trade, giving the same two-row layout as the wait list.
        ViewRecorder.until(() -> screen.adapter.items != null && screen.adapter.items.size() == 2);
        RecyclerView rows = screen.findViewById(R.id.recycler_view_4);
        lay(rows);
        View row = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Lamp", ((TextView) row.findViewById(R.id.product_name)).getText().toString());
        assertEquals(screen.getString(R.string.text_been_accepted), ((TextView) row.findViewById(R.id.status_text)).getText().toString());
    }

    /** Two transfers accepted one after the other on the same wait list: the reconnect that scheduling the reminder for the one left makes must end in one login, so the second accept (112) is answered too. */
    @Test
    public void secondAcceptOnTheSameListIsAnswered() throws Exception {
        // Only the sender needs a session while the two transfers are made.
        ViewRecorder.online(SENDER);
        for (String name : new String[]{"Vase", "Lamp"}) {
            // ViewRecorder records the calls made on a view implementing PreviewView and
            // TradeView, so await can block until onTradeResult arrives.
            ViewRecorder screen = new ViewRecorder(PreviewView.class, TradeView.class);
            MemberPresenter presenter = new MemberPresenter();
            presenter.attachView(screen.view);
            TradeInfo trade = TradeInfo.create(ViewRecorder.made(SENDER, name, 2));
            trade.getTarget().setUser(User.createWithRandomName(RECEIVER, UserStatus.NONE));
            trade.setAmount(2);
            trade.setUseRetrieval(true);
            // onClick gets a bare View carrying R.id.confirmButton instead of the inflated dialog,
            // so the adapter takes its confirm branch.
            View confirm = new View(RuntimeEnvironment.getApplication());
            confirm.setId(R.id.confirmButton);
            new TradePreviewDialogAdapter(presenter, trade, 0).onClick(confirm);
            screen.await("onTradeResult");
            // Stops this presenter before the next loop pass attaches a new one.
            presenter.onStop();
        }
        ViewRecorder.fresh();
        LaunchPresenter launch = ViewRecorder.launching(RECEIVER, new ViewRecorder(LaunchView.class));
        // The list is only built once the receiver's login has reached ONLINE.
        ViewRecorder.until(() -> ServerHelper.getInstance().loginStatus == ServerHelper.LoginStatus.ONLINE);
        WaitAcceptListActivity wait = Robolectric.buildActivity(WaitAcceptListActivity.class).setup().get();
        launch.onStop(); // the launch screen has left, as in the app: only the list's presenter logs in at a join
        // With left = 2 the list holds 3 rows (header and two trades); with left = 1 it holds 2.
        for (int left = 2; left > 0; left--) {
            final int rows = left + 1; // the date's header, then the trades
            ViewRecorder.until(() -> wait.adapter.items != null && wait.adapter.items.size() == rows);
            RecyclerView list = wait.findViewById(R.id.recycler_view);
            lay(list);
            // Keeping the previous dialog lets the second pass wait for a new detail dialog rather
            // than reuse the first pass's.
            DialogFragment before = shown(wait, "TradeDetailAdapter");
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            ViewRecorder.until(() -> shown(wait, "TradeDetailAdapter") != before && shown(wait, "TradeDetailAdapter") != null
                    && shown(wait, "TradeDetailAdapter").getChildFragmentManager().getFragments().size() == 1);
            TradeDetailFragment detail = (TradeDetailFragment) shown(wait, "TradeDetailAdapter").getChildFragmentManager().getFragments().get(0);
            ViewRecorder.until(() -> detail.trade != null);
            detail.requireView().findViewById(R.id.btn_trade_accept).performClick();
            press(detail.getChildFragmentManager(), "onBtnAcceptClicked", R.id.primary_button);
            press(wait.getSupportFragmentManager(), "onAcceptTradeSuccess", R.id.secondary_button); // its confirm
        }
        // Once both trades are accepted the list is empty, so the date header goes with the last
        // trade.
        ViewRecorder.until(() -> wait.adapter.items.isEmpty());
    }

    /**
     * Forces a 480 by 800 pixel measure and layout so the list creates holders for its visible
     * rows.
     */
    static void lay(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }
}
