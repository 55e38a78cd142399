/*
 * Checks that AboutWhatActivity.start opens the about screen for PRIVACY_POLICY, that the screen
 * shows that subject's title and content strings, and that its back button finishes it.
 */
package com.pelnomex.QPP.design.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.pelnomex.QPP.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutWhatActivityTest {

    @Test
    public void startShowsTheChosenSubjectAndBackCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AboutWhatActivity.start(host, AboutWhatActivity.AboutKind.PRIVACY_POLICY);
        // Robolectric records the started intent instead of launching it. The test then builds
        // AboutWhatActivity from that same intent, so the subject travels exactly as start packed
        // it.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(AboutWhatActivity.class.getName(), intent.getComponent().getClassName());

        AboutWhatActivity about = Robolectric.buildActivity(AboutWhatActivity.class, intent).setup().get();
        assertEquals(about.getString(R.string.about_privacy_policy_title),
                ((TextView) about.findViewById(R.id.about_title)).getText().toString());
        assertEquals(about.getString(R.string.about_privacy_policy_content),
                ((TextView) about.findViewById(R.id.about_content)).getText().toString());

        about.findViewById(R.id.about_back).performClick();
        assertTrue(about.isFinishing());
    }
}
