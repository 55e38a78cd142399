/*
 * Tests the market center's order list under Robolectric. With no order, one placeholder row says
 * so, and tapping it starts CommoditySelectorActivity. An order's cancel button goes through a
 * confirm dialog to a result dialog headed "Take down", both when the cancel succeeds and when it
 * is refused. Orders are seeded, and dialogs pressed, with the exchange page test's launch and
 * press helpers.
 */
package com.pelnomex.QPP.design.market.center;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.market.center.selector.CommoditySelectorActivity;
import com.pelnomex.QPP.design.market.exchange.info.ExchangeMarketCommodityActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The owner's market orders, which the market tab's center button opens. */
@RunWith(RobolectricTestRunner.class)
public class MarketCenterActivityTest {
    /**
     * JUnit wraps every test of this class in this rule.
     */
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** With no order the list's one row says so, and tapping it opens the selector, as the bottom button does. */
    @Test
    public void emptyListRowSaysSoAndOpensTheSelector() throws Exception {
        ViewRecorder.online(886912345678L);
        // No barter is launched, so the adapter's only row is the placeholder.
        MarketCenterActivity center = Robolectric.buildActivity(MarketCenterActivity.class).setup().get();
        MarketCenterActivity.MarketOrderListAdapter adapter = center.orderAdapter;
        // The view type is read from position 0 rather than assumed, so the placeholder layout is
        // the one created.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(center.recyclerView, adapter.getItemViewType(0));
        TextView placeholder = row.itemView.findViewById(R.id.white_btn_layout);
        assertEquals(center.getString(R.string.market_center_no_order), placeholder.getText().toString());
        placeholder.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommoditySelectorActivity.class.getName(), next.getComponent().getClassName());
    }

    /** An order's Take down (123) is reported, and the same order taken down again is refused (3): both under a take-down heading. */
    @Test
    public void takeDownAndItsRefusalAreHeadedAsATakeDown() throws Exception {
        ViewRecorder.online(886912345678L);
        ExchangeMarketCommodityActivityTest.launch(ExchangeMarketCommodityActivityTest.product(55), 55);
        ExchangeMarketCommodityActivityTest.launch(ExchangeMarketCommodityActivityTest.product(56), 56);
        MarketCenterActivity center = Robolectric.buildActivity(MarketCenterActivity.class).setup().get();
        // Two launches give two orders, and the list must show both before row 0 is bound.
        ViewRecorder.until(() -> center.orderAdapter.itemCount() == 2);
        RecyclerView.ViewHolder row = center.orderAdapter.onCreateViewHolder(center.recyclerView, 0);
        // Row 0 is bound once and reused for both passes of the loop.
        center.orderAdapter.onBindViewHolder(row, 0);
        // The first pass expects the success dialog. The second cancels the same order again and
        // expects the refusal dialog.
        for (String result : new String[]{"CANCEL_ORDER_SUCCESS", "EDIT_OR_CANCEL_ORDER_FAILED"}) {
            row.itemView.findViewById(R.id.cancel_order_btn).performClick();
            ExchangeMarketCommodityActivityTest.press(center.getSupportFragmentManager(), "CANCEL_ORDER_CONFIRM", R.id.secondary_button);
            // The dialog must exist before requireDialog is called, since requireDialog throws
            // while it is null.
            ViewRecorder.until(() -> center.getSupportFragmentManager().findFragmentByTag(result) instanceof DialogFragment
                    && ((DialogFragment) center.getSupportFragmentManager().findFragmentByTag(result)).getDialog() != null);
            TextView heading = ((DialogFragment) center.getSupportFragmentManager().findFragmentByTag(result)).requireDialog().findViewById(R.id.message_view_3);
            assertEquals("Take down", heading.getText().toString());
        }
    }
}
