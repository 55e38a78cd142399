/*
 * Checks the notice the profile editor shows when saving fails. One test blanks the loaded name
 * and saves, then waits for the dialog fragment tagged EditProfileActivity to show a worded
 * primary button, and checks that the secondary one is gone. The other test raises a profile error
 * directly in each theme and checks the OK text against the fill colour of its oval. Each theme is
 * written to the stored setting before a new screen is built.
 */
package com.pelnomex.QPP.design.edit.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.setting.Setting;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.enums.ThemeType;
import com.pelnomex.QPP.exceptions.ProfileException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.state.TradeStateHolder;

@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** Saved with a blank name, the notice shows its OK alone: no second button without a word. */
    @Test
    public void aBlankNamesNoticeShowsOkAlone() throws Exception {
        ViewRecorder.online(886912345678L);
        TradeStateHolder.getInstance().profileInfo = null; // no draft left by an earlier visit: the form fills from the owner
        EditProfileActivity screen = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        // Waiting for the owner's name to fill in keeps the later blanking from being overwritten
        // by the load.
        ViewRecorder.until(() -> screen.nameEditText.length() > 0);
        screen.nameEditText.setText("");
        screen.findViewById(R.id.title_bar_right).performClick();
        // A one-element array lets the lambda store the dialog it finds while the test still reads
        // it afterwards.
        Dialog[] notice = new Dialog[1];
        // Each step is checked in order: the fragment is a dialog, its dialog exists, and its
        // primary button has text, which means the content is bound.
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag("EditProfileActivity") instanceof DialogFragment
                && (notice[0] = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("EditProfileActivity")).getDialog()) != null
                && ((TextView) notice[0].findViewById(R.id.primary_button)).length() > 0);
        // GONE rather than INVISIBLE, so no empty button still takes up room beside OK.
        assertEquals(View.GONE, notice[0].findViewById(R.id.secondary_button).getVisibility());
    }

    /** The notice's OK keeps the dialog base's own look (bkg_ok_button and the layout's text colour) and reads in both themes. */
    @Test
    public void theNoticesOkReadsInBothThemes() throws Exception {
        ViewRecorder.online(886912345678L);
        for (ThemeType theme : new ThemeType[]{ThemeType.DARK, ThemeType.BRIGHT}) {
            Setting setting = DataBase.edit().getSetting();
            setting.setThemeValue(theme.getValue());
            // The theme is stored before the screen is built, and each pass builds a fresh screen.
            DataBase.edit().writeOrUpdateSetting(setting);
            EditProfileActivity screen = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
            // The notice is raised straight from an error, with no save round trip.
            screen.showProfileError(new ProfileException(-41, ""));
            TextView[] ok = new TextView[1];
            ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag("EditProfileActivity") instanceof DialogFragment
                    && ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("EditProfileActivity")).getDialog() != null
                    && (ok[0] = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("EditProfileActivity")).getDialog().findViewById(R.id.primary_button)).length() > 0);
            // The OK's ground is the solid colour of its GradientDrawable background; the cast
            // fails if that background is some other drawable.
            int ground = ((GradientDrawable) ok[0].getBackground()).getColor().getDefaultColor();
            // 4.5:1 is the usual minimum contrast ratio for normal-size text.
            assertTrue(ColorUtils.calculateContrast(ok[0].getCurrentTextColor(), ground) >= 4.5);
        }
    }
}
