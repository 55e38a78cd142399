package com.pelnomex.QPP.design.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.utils.DataBaseCompat;
import com.raltarex.widget.IndicatorView.Dot.State;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    @After
    public void end() {
        ViewRecorder.fresh(); // the screen's socket listeners end with the test (see ConnectConsoleActivityTest)
    }

    /** Swiping on, then back: the active dot moves with the page and the dots the pages left shrink; the screen stays until Start. */
    @Test
    public void dotsFollowThePages() {
        DataBaseCompat.getOrCreateOwner(); // a new install's owner, as the launch screen leaves it
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.viewPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("[SMALL, MEDIUM, ACTIVE]", states(welcome));
        welcome.viewPager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("[ACTIVE, MEDIUM, SMALL]", states(welcome));
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    private static String states(WelcomeActivity welcome) {
        java.util.List<State> states = new java.util.ArrayList<>();
        welcome.indicator.dots.forEach(dot -> states.add(dot.state));
        return states.toString();
    }
}
