/*
 * Robolectric tests that publish an NFT filter template to the test server, sign in, and drive the
 * attribute dialog on the filter screen. openAttribute clears the holder's filter and waits until
 * the login's load sets it again. It then opens the screen on the published category, lays the
 * attribute list out and taps row 0's title. Last, it waits for the "SelectSubKindDialog"
 * fragment's Dialog. dialog reads that same fragment, so both tests call openAttribute first and
 * work on the decor view it returns.
 */
package com.pelnomex.QPP.design.market.filter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonParser;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.state.NftFilterHolder;

/** The NFT filter's attribute dialog, on the template that the server publishes. */
@RunWith(RobolectricTestRunner.class)
public class NftFilterActivityTest {
    /**
     * openAttribute publishes its template through ViewRecorder.running, not through this field.
     */
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** A range whose maximum is not above its minimum is refused: the dialog stays, with its tip shown; a right one is kept as the attribute's option. */
    @Test
    public void wrongRangeShowsTheTip() throws Exception {
        // The one category has a single attribute, so row 0 is that attribute; type 2 here gives
        // the dialog min and max fields.
        NftFilterActivity screen = openAttribute("[{\"name\":{\"US\":\"Cards\",\"defaultLanguage\":1},"
                + "\"attributes\":[{\"id\":2,\"type\":2,\"name\":{\"US\":\"Level\",\"defaultLanguage\":1}}]}]");
        View dialog = dialog(screen);
        ((EditText) dialog.findViewById(R.id.nft_results_setting_min)).setText("9");
        ((EditText) dialog.findViewById(R.id.nft_results_setting_max)).setText("3");
        // With min 9 and max 3, this confirm must be refused.
        dialog.findViewById(R.id.dialog_confirm).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_tips).getVisibility());
        // The refused confirm leaves the fragment's dialog open rather than dismissing it.
        assertEquals(true, ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("SelectSubKindDialog")).getDialog().isShowing());
        ((EditText) dialog.findViewById(R.id.nft_results_setting_min)).setText("3");
        ((EditText) dialog.findViewById(R.id.nft_results_setting_max)).setText("9");
        // With min 3 and max 9, the range is accepted on the same dialog.
        dialog.findViewById(R.id.dialog_confirm).performClick();
        // The accepted range becomes exactly one selected option on row 0's attribute.
        assertEquals(1, screen.attributeAdapter.getItem(0).getEditableSelectedOptions().size());
    }

    /** A word attribute's option, once picked, reads on the green it is drawn on. */
    @Test
    public void pickedWordOptionReads() throws Exception {
        // Type 1 here gives the dialog a list of word options, Red then Blue.
        NftFilterActivity screen = openAttribute("[{\"name\":{\"US\":\"Cards\",\"defaultLanguage\":1},\"attributes\":[{\"id\":2,\"type\":1,"
                + "\"name\":{\"US\":\"Colour\",\"defaultLanguage\":1},\"options\":[{\"US\":\"Red\",\"defaultLanguage\":1},{\"US\":\"Blue\",\"defaultLanguage\":1}]}]}]");
        View dialog = dialog(screen);
        // findViewById returns the first match in the tree, so this line and the lookup below
        // address the same option view.
        dialog.findViewById(R.id.nft_trait_value_view).performClick(); // Red
        // Runs the main looper's posted work, so the click's selection and drawable state are
        // applied before they are read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.TextView red = dialog.findViewById(R.id.nft_trait_value_view);
        org.junit.Assert.assertTrue(red.isSelected());
        // getCurrent takes the state-list drawable's layer for the selected state; 4.5 is the WCAG
        // AA contrast ratio for normal text.
        org.junit.Assert.assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(red.getCurrentTextColor(),
                ((android.graphics.drawable.GradientDrawable) red.getBackground().getCurrent()).getColor().getDefaultColor()) >= 4.5);
    }

    /** Signs in, publishes the template and opens its one attribute's dialog on the filter screen. */
    static NftFilterActivity openAttribute(String template) throws Exception {
        ViewRecorder.running.nftTemplate(JsonParser.parseString(template).getAsJsonArray());
        // Without clearing, the wait below could pass at once on a filter left over from an
        // earlier test.
        NftFilterHolder.getInstance().nftFilter = null;
        ViewRecorder.online(886912345678L);
        ViewRecorder.until(() -> NftFilterHolder.getInstance().nftFilter != null);
        NftFilterActivity screen = Robolectric.buildActivity(NftFilterActivity.class).setup().get();
        // Index 1, because index 0 is the "all" category placed before the published ones.
        screen.showCategory(NftFilterHolder.getInstance().nftFilter.getCategories().get(1));
        // The list needs a measure and layout pass before it creates view holders; without them,
        // findViewHolderForAdapterPosition returns null.
        screen.attributeList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.attributeList.layout(0, 0, 480, 800);
        screen.attributeList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.attribute_title_text).performClick();
        // The fragment is added before its Dialog exists, so the wait checks both conditions.
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag("SelectSubKindDialog") instanceof DialogFragment
                && ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("SelectSubKindDialog")).getDialog() != null);
        return screen;
    }

    static View dialog(NftFilterActivity screen) {
        // requireDialog throws if the fragment has no dialog, so a missing dialog fails loudly
        // instead of returning null.
        return ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("SelectSubKindDialog")).requireDialog().getWindow().getDecorView();
    }
}
