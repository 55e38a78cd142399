/*
 * Checks tab strips over pagers in two screens, each test starting from a cleared app with its own
 * server. voucherItem() logs an owner in, makes an item through the purchase flow, overwrites the
 * stored record from JSON, and reads it back with details. tagListTitlesShow starts
 * TagListParentActivity for that item and checks that its first title is at least one text line
 * high. lineFollowsATappedTab opens the item's product page, shows HiddenVoucherTabsDialog through
 * DialogManager, taps the second tab, and waits until the pager and the indicator line both sit
 * under it.
 */
package com.pelnomex.QPP.design.basic.views.extend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelnomex.QPP.apis.beans.ItemData;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.alert.dialog.usevoucher.list.hidden.HiddenVoucherTabsDialog;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.contents.product.ProductInfoActivity;
import com.pelnomex.QPP.design.tags.TagListParentActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

/** Tab strips over a pager: their titles show, and the line goes under the tab tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ViewPagerTabAdapterTest {
    /**
     * online() and made() in voucherItem() talk to the server this rule starts; after each test
     * the rule clears the app again.
     */
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** The owner's voucher item, as the product page reads it. */
    static Product voucherItem() throws Exception {
        ViewRecorder.online(886912345678L);
        long id = ViewRecorder.made(886912345678L, "Ticket").getId();
        // Rewrites the product under the same id from an ItemData parsed from JSON, so category,
        // creatorId and forbidden hold the values given here when the pages read it.
        DataBase.edit().writeOrUpdateProduct(Product.create(new Gson().fromJson(
                "{\"id\":" + id + ",\"name\":\"Ticket\",\"category\":201,\"creatorId\":886912345678,\"forbidden\":0}", ItemData.class)));
        return DataBase.edit().getProductWithDetails(id);
    }

    /** The voucher list's strip is as high as its titles' text (it was 3 px, the titles cut away). */
    @Test
    public void tagListTitlesShow() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // start() only records an intent on the plain activity; the next line builds the real
        // screen from that intent, so it gets the extras start() put there.
        TagListParentActivity.start(page, voucherItem(), TagListParentActivity.PageType.ACCOUNT);
        TagListParentActivity screen = Robolectric.buildActivity(TagListParentActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        TextView usable = (TextView) screen.navigator.getTitleContainer().getChildAt(0);
        // A title's height is 0 until layout has run, so the wait comes before the comparison.
        ViewRecorder.until(() -> usable.getHeight() > 0);
        assertTrue(usable.getHeight() >= usable.getLineHeight());
    }

    /** In the hidden voucher sheet (a tab tap jumps without scrolling) the line moves under the tapped tab. */
    @Test
    public void lineFollowsATappedTab() throws Exception {
        Product product = voucherItem();
        ProductInfoActivity page = Robolectric.buildActivity(ProductInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ProductInfoActivity.class).putExtra("product_id", product.getId())).setup().get();
        // mProduct is filled after setup, by the page's own loading; the sheet below is built from
        // it and must not get null.
        ViewRecorder.until(() -> page.mProduct != null);
        DialogShowRequest request = DialogManager.forFragmentManager(page.getSupportFragmentManager());
        HiddenVoucherTabsDialog sheet = new HiddenVoucherTabsDialog(page.mProduct, page.presenter);
        request.adapter = sheet;
        request.show("HiddenVoucherTabs");
        // Until the indicator is measured, the title views have no bounds, so getLeft and getRight
        // below would both read 0.
        ViewRecorder.until(() -> sheet.indicator != null && sheet.indicator.getWidth() > 0);
        View opened = sheet.indicator.getNavigator().getTitleContainer().getChildAt(1);
        // The wait below reads this same RectF again, so it sees the line move only as the
        // indicator updates this object.
        RectF line = ((LinePagerIndicator) sheet.indicator.getNavigator().getPagerIndicator()).getLineRect();
        opened.performClick();
        // Both must hold together: the pager on page 1 and the line's centre strictly inside the
        // tapped tab's horizontal bounds.
        ViewRecorder.until(() -> sheet.pager.getCurrentItem() == 1 && line.centerX() > opened.getLeft() && line.centerX() < opened.getRight());
    }
}
