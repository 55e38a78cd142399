/*
 * Checks the route from Settings to the authorizations list and on to the vendor list. The
 * Settings list's AUTHORIZE row is clicked, and the activity it started is built from the captured
 * intent. That list must hold two rows, and clicking its dynamic wall row must start
 * VendorListActivity. The shared click helper lays out a RecyclerView at a fixed size and clicks
 * rows by the option kept as their tag.
 */
package com.pelnomex.QPP.design.setting.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.setting.views.authorize.dynamic.VendorListActivity;
import com.pelnomex.QPP.utils.OptionsUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthorizeListActivityTest {

    @After
    public void end() {
        ViewRecorder.fresh(); // the screen's socket listeners end with the test (see SettingActivityTest)
    }

    /** Settings' Authorizations row opens the list of the two authorizations; its dynamic wall row opens the partner apps (vendors). */
    @Test
    public void authorizationsRowListsBothAndOpensTheVendors() {
        ViewRecorder.fresh();
        ViewRecorder.signedIn(85291234567L);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.listView), OptionsUtils.Option.AUTHORIZE);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        AuthorizeListActivity screen = Robolectric.buildActivity(AuthorizeListActivity.class, intent).setup().get();
        RecyclerView rows = screen.findViewById(R.id.listView);
        assertEquals(2, rows.getAdapter().getItemCount());
        click(rows, OptionsUtils.Option.AUTHORIZE_DYNAMIC_WALL);

        assertEquals(VendorListActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Lays the list out and clicks the row that holds the option. */
    public static void click(RecyclerView rows, OptionsUtils.Option option) {
        // RecyclerView attaches no child rows until it is measured and laid out; in this 360 by
        // 2000 frame, the rows the tests look for are expected to be attached.
        rows.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 360, 2000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Tags are compared by identity, which works for enum constants. Each matching row is
            // clicked, while a row left outside the frame is never attached and so never found.
            if (rows.getChildAt(i).getTag() == option) {
                rows.getChildAt(i).performClick();
            }
        }
    }
}
