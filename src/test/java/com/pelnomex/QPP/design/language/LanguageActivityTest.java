/*
 * Checks the language screen that the settings list's language option opens for a result. Its
 * top-right button starts disabled and dimmed, and picking English enables it as Confirm.
 * Confirming in the dialog it opens stores the language and finishes the screen with RESULT_OK.
 */
package com.pelnomex.QPP.design.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.setting.views.AuthorizeListActivityTest;
import com.pelnomex.QPP.design.setting.views.SettingActivity;
import com.pelnomex.QPP.enums.Language;
import com.pelnomex.QPP.utils.OptionsUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The language screen, opened from the settings' language row for its result. */
@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    /**
     * Runs after each test, whether the test passes or fails.
     */
    @After
    public void end() {
        ViewRecorder.fresh(); // the screens' socket listeners end with the test (see SettingActivityTest)
    }

    /** Another language picked shows the bar's Confirm; confirmed, it is stored and the screen closes with OK. */
    @Test
    public void pickedLanguageIsConfirmedAndStored() {
        // Reset again at the start, so leftovers from an earlier test in the same process do not
        // carry into this one.
        ViewRecorder.fresh();
        ViewRecorder.signedIn(85291234567L);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AuthorizeListActivityTest.click(setting.findViewById(R.id.listView), OptionsUtils.Option.SWITCH_LANGUAGE);
        // Settings started this screen for a result, so the intent is taken from that record,
        // which lets the screen's result code be checked at the end.
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class, shadowOf(setting).getNextStartedActivityForResult().intent).setup().get();
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        screen.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        screen.recyclerView.layout(0, 0, 360, 640);
        assertFalse(screen.topRightButton.isEnabled()); // the language it opened with
        assertNotEquals(screen.topRightButton.getTextColors().getDefaultColor(), screen.topRightButton.getCurrentTextColor()); // and it looks disabled
        screen.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick(); // English

        assertTrue(screen.topRightButton.isShown() && screen.topRightButton.isEnabled());
        assertEquals(screen.getString(R.string.confirm), screen.topRightButton.getText().toString());
        // Confirm opens a dialog tagged "LanguageActivity". Idling the main looper lets that
        // dialog show before its primary button is pressed.
        screen.topRightButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("LanguageActivity")).requireDialog().findViewById(R.id.primary_button).performClick();
        // Idling again runs the work that the dialog's button posts, before the stored language
        // and the result are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Language.ENGLISH, DataBase.edit().getSetting().getLanguage());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
