/*
 * Types digits into a six-digit PIN field one character at a time and records each listener
 * callback as a string in calls. The test can then assert both which callbacks fired and in what
 * order. A PIN is reported only once it is full, and digits past the limit do not get in.
 */
package com.pelnomex.QPP.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PinEntryEditTextTest {

    /**
     * Callbacks in arrival order; JUnit makes a new instance for each test, so the list starts
     * empty every time.
     */
    private final List<String> calls = new ArrayList<>();

    private PinEntryEditText pinView() {
        PinEntryEditText view = new PinEntryEditText(RuntimeEnvironment.getApplication());
        view.setMaxLength(6);
        view.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
            @Override
            public boolean onPinEntered(String pin) {
                calls.add("entered " + pin);
                return false;
            }

            @Override
            public void onRequestReEnter() {
                calls.add("re-enter");
            }

            @Override
            public void onPinConfirmed(String pin, String pinCheck) {
                calls.add("confirmed " + pin + " " + pinCheck);
            }
        });
        return view;
    }

    private static void type(PinEntryEditText view, String digits) {
        for (char c : digits.toCharArray()) {
            view.getText().append(String.valueOf(c));
        }
        // Runs posted and delayed main-looper work for a second, so anything the field schedules
        // after a keystroke has happened before calls is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void pinIsReportedOnceItReachesItsLengthAndNeverGrowsPastIt() {
        PinEntryEditText view = pinView();
        type(view, "12345");
        // Five of six digits give no callback yet.
        assertEquals(new ArrayList<String>(), calls);

        // Of three more digits only the sixth is taken, giving 123456, and the entered callback
        // fires once.
        type(view, "678");
        assertEquals("123456", view.getText().toString());
        assertEquals(List.of("entered 123456"), calls);
    }
}
