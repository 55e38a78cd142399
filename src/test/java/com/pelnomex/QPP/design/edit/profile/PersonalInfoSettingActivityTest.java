package com.pelnomex.QPP.design.edit.profile;

import static org.junit.Assert.assertEquals;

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

    /** The screen's refreshUser reaches it (showData): the signed-in user is shown, and save runs on it. */
    @Test
    public void signedInUserIsLoaded() throws Exception {
        ViewRecorder.online(85291230001L);
        PersonalInfoSettingActivity screen = Robolectric.buildActivity(PersonalInfoSettingActivity.class).setup().get();
        ViewRecorder.until(() -> screen.user != null);
        assertEquals(85291230001L, screen.user.getId());
        screen.saveButton.performClick();
    }
}
