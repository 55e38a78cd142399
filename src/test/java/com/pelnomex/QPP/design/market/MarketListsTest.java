/*
 * Drives the market's list screens under Robolectric: the product page of the market tab, the
 * product search with its clear and sort controls, and the list of tracked sellers. Each test
 * brings an account online and seeds barters through the exchange page test's launch and product
 * helpers. It then builds the activity and waits on a condition before tapping a row and reading
 * the next started Intent or the adapter's state. find searches the fragment tree so tests can
 * reach fragments held inside pagers, and lampsFound is shared setup that returns a search already
 * showing two results.
 */
package com.pelnomex.QPP.design.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.main.MainActivity;
import com.pelnomex.QPP.design.main.market.fragment.ProductMarketFragment;
import com.pelnomex.QPP.design.market.exchange.info.ExchangeMarketCommodityActivity;
import com.pelnomex.QPP.design.market.info.UserMarketInfoActivity;
import com.pelnomex.QPP.design.market.search.MarketSearchActivity;
import com.pelnomex.QPP.design.market.search.fragments.SearchMarketProductFragment;
import com.pelnomex.QPP.design.market.track.MarketTrackListActivity;
import com.pelnomex.QPP.enums.ProductKind;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import market.MarketHomeFragment;

import static com.pelnomex.QPP.design.market.exchange.info.ExchangeMarketCommodityActivityTest.launch;
import static com.pelnomex.QPP.design.market.exchange.info.ExchangeMarketCommodityActivityTest.press;
import static com.pelnomex.QPP.design.market.exchange.info.ExchangeMarketCommodityActivityTest.product;

/** The market's lists: the market tab, the search, the tracked sellers. */
@RunWith(RobolectricTestRunner.class)
public class MarketListsTest {
    /**
     * JUnit applies this rule around every test method, and because it is an instance field each
     * test instance gets its own.
     */
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** The product page of the market tab loads the listings when shown; a row tapped opens its barter. */
    @Test
    public void marketTabRowOpensItsBarter() throws Exception {
        // Two barters are launched, both asking for product 56, which is why the product page
        // later waits for exactly two rows.
        ViewRecorder.online(886912345678L);
        launch(product(55), 56);
        launch(product(57), 56);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The market fragment may not be attached right after the tab changes, so the test waits
        // until find sees it before touching its pager.
        main.bottomNavigation.setSelectedItemId(R.id.tab_menu_market);
        ViewRecorder.until(() -> find(main.getSupportFragmentManager(), MarketHomeFragment.class) != null);
        // With smoothScroll false the home pager jumps straight to page 1 without animating.
        find(main.getSupportFragmentManager(), MarketHomeFragment.class).viewPager.setCurrentItem(1, false);
        // The && stops the adapter from being read while page(main) is still null.
        ViewRecorder.until(() -> page(main) != null && page(main).adapter.getItemCount() == 2);
        ProductMarketFragment page = page(main);
        page.recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(main)); // the rows' layout manager
        // The row is created and bound by hand at position 1, the second listing, so the click
        // must carry that item's sn.
        RecyclerView.ViewHolder row = page.adapter.onCreateViewHolder(page.recyclerView, 0);
        page.adapter.onBindViewHolder(row, 1);
        row.itemView.performClick();
        // This takes the next Intent started on the application's shadow; it is null if the click
        // started nothing, and the next line would then throw.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExchangeMarketCommodityActivity.class.getName(), next.getComponent().getClassName());
        // getLongExtra falls back to 0, so a missing "barter_sn" extra fails this check unless the
        // item's sn were 0.
        assertEquals(page.adapter.getItem(1).getSn(), next.getLongExtra("barter_sn", 0));
    }

    /** A search with no match empties the results a match had shown and says so. */
    @Test
    public void searchWithNoMatchEmptiesTheResults() throws Exception {
        ViewRecorder.online(886912345678L);
        // A single "Lamp" listing, so the first query matches exactly one row.
        launch(ViewRecorder.made(886912345678L, "Lamp", ProductKind.VIRTUAL_TREASURE, 5), 56);
        MarketSearchActivity screen = Robolectric.buildActivity(MarketSearchActivity.class).setup().get();
        ((ViewPager2) screen.findViewById(R.id.robots_view_pager)).setCurrentItem(1, false);
        ViewRecorder.until(() -> find(screen.getSupportFragmentManager(), SearchMarketProductFragment.class) != null);
        SearchMarketProductFragment search = find(screen.getSupportFragmentManager(), SearchMarketProductFragment.class);
        // The query is set only once the fragment is resumed.
        ViewRecorder.until(search::isResumed);
        search.searchView.setQuery("Lamp", true);
        ViewRecorder.until(() -> search.productAdapter.getItemCount() == 1);
        // The second query matches nothing, and the wait requires both an empty adapter and a
        // visible empty text; either one alone keeps it waiting.
        search.searchView.setQuery("zzz", true);
        ViewRecorder.until(() -> search.productAdapter.getItemCount() == 0 && search.emptyText.getVisibility() == View.VISIBLE);
    }

    /** A row of the search's results opens its barter. */
    @Test
    public void searchRowOpensItsBarter() throws Exception {
        // lampsFound leaves two results, so position 1 is "Lamp Red" or "Lamp Blue", whichever the
        // adapter put second.
        SearchMarketProductFragment search = lampsFound();
        RecyclerView.ViewHolder row = search.productAdapter.onCreateViewHolder(search.resultList, 0);
        search.productAdapter.onBindViewHolder(row, 1);
        row.itemView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExchangeMarketCommodityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(search.productAdapter.getItem(1).getSn(), next.getLongExtra("barter_sn", 0));
    }

    /** The clear button empties the query and brings back the content, where the field lists the keywords searched. */
    @Test
    public void clearShowsTheSearchHistory() throws Exception {
        SearchMarketProductFragment search = lampsFound();
        search.clearButton.performClick();
        // The clear button both empties the query and hides the result list.
        assertEquals("", search.getQueryText());
        assertEquals(View.VISIBLE, search.contentLayout.getVisibility());
        assertFalse(search.resultList.isShown());
        search.searchView.requestFocus();
        // lampsFound submitted "Lamp" exactly once, so the history holds one entry, "Lamp".
        ViewRecorder.until(() -> search.historyAdapter.getItemCount() == 1 && search.historyAdapter.getItem(0).getQuery().equals("Lamp"));
    }

    /** The sort dialog: an order tapped and confirmed is the search's sort, which its button marks. */
    @Test
    public void sortPickedAndConfirmedRefinesTheSearch() throws Exception {
        SearchMarketProductFragment search = lampsFound();
        search.sortButton.performClick();
        // The dialog's list must have laid out all four orders before its second child can be
        // tapped.
        ViewRecorder.until(() -> search.sortAdapter.recyclerView != null && search.sortAdapter.recyclerView.getChildCount() == 4);
        search.sortAdapter.recyclerView.getChildAt(1).performClick();
        // The confirm button belongs to a dialog in the fragment's child manager, shown under this
        // tag.
        press(search.getChildFragmentManager(), "SearchMarketProductFragment", R.id.sort_btn_common_dialog_confirm);
        // Tapping the second of the four orders and confirming is expected to apply INCREASE_TIME,
        // and the sort button turns selected.
        assertEquals(com.pelnomex.QPP.enums.Sort.INCREASE_TIME, search.sortAdapter.appliedSort);
        assertTrue(search.sortButton.isSelected());
    }

    /** The product search of the market search screen, opened from the market tab, showing "Lamp Blue" and "Lamp Red". */
    static SearchMarketProductFragment lampsFound() throws Exception {
        ViewRecorder.online(886912345678L);
        launch(ViewRecorder.made(886912345678L, "Lamp Blue", ProductKind.VIRTUAL_TREASURE, 5), 56);
        launch(ViewRecorder.made(886912345678L, "Lamp Red", ProductKind.VIRTUAL_TREASURE, 5), 56);
        // The PRODUCT market type is passed as an extra, rather than switching the pager by hand
        // as the no-match test does.
        MarketSearchActivity screen = Robolectric.buildActivity(MarketSearchActivity.class,
                new Intent().putExtra("market_type", com.pelnomex.QPP.enums.MarketType.PRODUCT)).setup().get();
        ViewRecorder.until(() -> find(screen.getSupportFragmentManager(), SearchMarketProductFragment.class) != null);
        SearchMarketProductFragment search = find(screen.getSupportFragmentManager(), SearchMarketProductFragment.class);
        ViewRecorder.until(search::isResumed);
        search.searchView.setQuery("Lamp", true);
        // Both listings contain "Lamp", so the query returns two rows.
        ViewRecorder.until(() -> search.productAdapter.getItemCount() == 2);
        return search;
    }

    /** Two sellers tracked on their market pages are the tracked list; one untracked on its page again shows so in the list. */
    @Test
    public void trackedSellersAreListed() throws Exception {
        long[] sellers = {886911111111L, 886922222222L};
        for (long seller : sellers) {
            ViewRecorder.online(seller);
            ViewRecorder.fresh();
        }
        ViewRecorder.online(886912345678L);
        for (long seller : sellers) {
            UserMarketInfoActivity page = Robolectric.buildActivity(UserMarketInfoActivity.class, new Intent().putExtra("extras_user_id", seller)).setup().get();
            // The track button is clicked only after the page has loaded its user.
            ViewRecorder.until(() -> page.user != null);
            page.trackButton.performClick();
        }
        // The tracked list is opened only after the local database holds both sellers, so it reads
        // both.
        ViewRecorder.until(() -> com.pelnomex.QPP.database.DataBase.edit().getMarketTrackList().size() == 2);
        MarketTrackListActivity list = Robolectric.buildActivity(MarketTrackListActivity.class).setup().get();
        ViewRecorder.until(() -> list.adapter.itemCount() == 2);
        // The list is measured and laid out at 360x640 px by hand, because
        // findViewHolderForAdapterPosition returns null for positions with no attached view.
        list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        list.recyclerView.layout(0, 0, 360, 640);
        TextView id = ((MarketTrackListActivity.UserViewHolder) list.recyclerView.findViewHolderForAdapterPosition(0)).idText;
        assertTrue(id.getHeight() >= id.getLineHeight()); // the ID line shown whole

        // one untracked again on its market page: the list's row, drawn again, shows it untracked
        long first = list.adapter.getItem(0).getId();
        UserMarketInfoActivity page = Robolectric.buildActivity(UserMarketInfoActivity.class, new Intent().putExtra("extras_user_id", first)).setup().get();
        // The page must first show the seller as tracked (button selected) so that the click
        // untracks it.
        ViewRecorder.until(() -> page.user != null && page.trackButton.isSelected());
        page.trackButton.performClick();
        ViewRecorder.until(() -> !page.trackButton.isSelected());
        // The dataset is marked changed and laid out again so that row 0 is rebound from the
        // now-untracked state before its button is read.
        list.adapter.notifyDataSetChanged();
        list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        list.recyclerView.layout(0, 0, 360, 640);
        assertFalse(((MarketTrackListActivity.UserViewHolder) list.recyclerView.findViewHolderForAdapterPosition(0)).trackButton.isSelected());
    }

    /**
     * Returns null until the market tab's product page is attached somewhere in main's fragment
     * tree.
     */
    static ProductMarketFragment page(MainActivity main) {
        return find(main.getSupportFragmentManager(), ProductMarketFragment.class);
    }

    /** The first fragment of the type among the manager's and their children's. */
    public static <T> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }
}
