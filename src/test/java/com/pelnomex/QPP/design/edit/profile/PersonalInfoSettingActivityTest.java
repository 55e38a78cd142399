/*
 * Checks the personal-info screen against the test server. The tests cover loading the signed-in
 * user, the hints shown when Save runs with nothing picked, a full save read back both through
 * UserApi and by a second screen, and Save turning on after a gender change alone. Picks are
 * passed in through the screen's listeners, as the pickers would report them. Each test waits for
 * screen.user before acting, since the user is loaded after setup.
 */
package com.pelnomex.QPP.design.edit.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.pelnomex.QPP.apis.UserApi;
import com.pelnomex.QPP.apis.request.user.PersonalInfoSelectBody;
import com.pelnomex.QPP.apis.response.users.PersonalInfoSelectResponse;
import com.pelnomex.QPP.beans.BornYear;
import com.pelnomex.QPP.enums.Education;
import com.pelnomex.QPP.enums.Occupation;
import com.pelnomex.QPP.enums.Sex;
import com.raltarex.retrofit.DexRetrofit;

import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoSettingActivityTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** The screen's refreshUser reaches it (showData): the signed-in user is shown, and save runs on it: nothing picked, each "Please select" shows and reads. */
    @Test
    public void signedInUserIsLoaded() throws Exception {
        ViewRecorder.online(85291230001L);
        PersonalInfoSettingActivity screen = Robolectric.buildActivity(PersonalInfoSettingActivity.class).setup().get();
        // Save is clicked only after the user is loaded, or it would run with no user.
        ViewRecorder.until(() -> screen.user != null);
        // The loaded user must be the signed-in one, not some other user.
        assertEquals(85291230001L, screen.user.getId());
        screen.saveButton.performClick();
        TypedValue page = new TypedValue();
        // With resolveRefs set to true, any references are followed, so page.data holds the final
        // window background colour, used as the hints' ground.
        screen.getTheme().resolveAttribute(android.R.attr.windowBackground, page, true);
        // With nothing picked, all three hints must be visible and readable at 4.5:1 or more.
        for (TextView tip : new TextView[]{screen.bornYearTipView, screen.occupationTipView, screen.educationTipView}) {
            assertEquals(View.VISIBLE, tip.getVisibility());
            assertTrue(ColorUtils.calculateContrast(tip.getCurrentTextColor(), page.data) >= 4.5);
        }
    }

    /** A gender chip, the three pickers and Save: the server keeps the info (PersonalInfoInsertUpdate) and the screen opened again shows it. */
    @Test
    public void savedInfoIsKeptAndShownAgain() throws Exception {
        ViewRecorder.online(85291230001L);
        PersonalInfoSettingActivity screen = Robolectric.buildActivity(PersonalInfoSettingActivity.class).setup().get();
        ViewRecorder.until(() -> screen.user != null);
        screen.femaleChip.performClick();
        // Calling the listeners straight away stands in for the picker dialogs; 1990 is the year
        // checked on the server and on the reopened screen.
        screen.bornYearListener.onPicked(BornYear.parse(1990)); // as the three pickers report
        screen.occupationListener.onPicked(Occupation.MEDICAL);
        screen.educationListener.onPicked(Education.MASTER);
        screen.saveButton.performClick();
        // Save going disabled is the sign that the round trip ended and the stored user is on
        // screen again.
        ViewRecorder.until(() -> !screen.saveButton.isEnabled()); // the kept user shown again

        // The info is read from the server directly, so these checks do not depend on what the
        // screen shows.
        PersonalInfoSelectResponse kept = DexRetrofit.asApi(UserApi.class).queryPersonalInfo(PersonalInfoSelectBody.create(85291230001L)).blockingFirst();
        // Gender is stored as the value of Sex.WOMEN, while occupation and education are parsed
        // back into their enums.
        assertEquals(Sex.WOMEN.getValue(), kept.getSex());
        assertEquals(1990, kept.getBornYear());
        assertEquals(Occupation.MEDICAL, Occupation.parse(kept.getOccupation()));
        assertEquals(Education.MASTER, Education.parse(kept.getEducation()));
        // A new screen loads from the server, showing the info was kept and not only held by the
        // first screen.
        PersonalInfoSettingActivity again = Robolectric.buildActivity(PersonalInfoSettingActivity.class).setup().get();
        ViewRecorder.until(() -> again.user != null);
        assertTrue(again.femaleChip.isChecked());
        // The born year button shows the picked year as its text.
        assertEquals("1990", again.bornYearButton.getText().toString());
        assertEquals(Education.MASTER, again.user.getEducation());
    }

    /** Only the other gender chip tapped after loading: Save turns on, so the change can be saved. */
    @Test
    public void genderChangeAloneEnablesSave() throws Exception {
        ViewRecorder.online(85291230001L);
        PersonalInfoSettingActivity screen = Robolectric.buildActivity(PersonalInfoSettingActivity.class).setup().get();
        ViewRecorder.until(() -> screen.user != null);
        (screen.femaleChip.isChecked() ? screen.maleChip : screen.femaleChip).performClick();
        // Checked right after the click, with no wait, so Save turns on at once.
        assertTrue(screen.saveButton.isEnabled());
    }
}
