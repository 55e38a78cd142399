/*
 * Checks the product page of CommoditySelectorActivity with two items owned by the signed-in
 * account. A search for one item narrows the adapter to it, and the clear button restores both
 * items and hides itself.
 */
package com.pelnomex.QPP.design.market.center.selector;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.market.center.selector.fragments.CommoditySelectorProductFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The selector that the market center's launch button opens (10041). */
@RunWith(RobolectricTestRunner.class)
public class CommoditySelectorActivityTest {
    /**
     * JUnit wraps every test of this class in this rule.
     */
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** The product page's search narrows the owner's items; its clear button empties the search, hides itself and lists them all again. */
    @Test
    public void clearButtonResetsTheProductSearch() throws Exception {
        ViewRecorder.online(886911111111L);
        // Two items, so the searched list holds 1 and the cleared list holds 2.
        ViewRecorder.made(886911111111L, "Gem", 5);
        ViewRecorder.made(886911111111L, "Cup", 5);
        CommoditySelectorActivity screen = Robolectric.buildActivity(CommoditySelectorActivity.class).setup().get();
        screen.pager.setCurrentItem(1, false);
        // The pager may not have created page 1 yet, so the test waits until findFragment(1)
        // returns it.
        ViewRecorder.until(() -> screen.pagerAdapter.findFragment(1) != null);
        CommoditySelectorProductFragment page = (CommoditySelectorProductFragment) screen.pagerAdapter.findFragment(1);
        page.searchView.requestFocus();
        // With submit false, the narrowing must come from the query text change alone.
        page.searchView.setQuery("Gem", false);
        // items is checked for null before its size is read.
        ViewRecorder.until(() -> page.adapter.items != null && page.adapter.items.size() == 1);
        page.clearButton.performClick();
        ViewRecorder.until(() -> page.adapter.items.size() == 2);
        assertEquals(View.GONE, page.clearButton.getVisibility());
    }
}
