/*
 * Checks CashierInputFilter on a real EditText, built from a maximum as text, a number of decimal
 * places and the field itself. Each test appends keystrokes and compares the text the filter lets
 * through.
 */
package com.pelnomex.QPP.others;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The amount field of the transfer and market dialogs. */
@RunWith(RobolectricTestRunner.class)
public class CashierInputFilterTest {

    /**
     * The cashier filter is the field's only input filter, so every append and replace on its text
     * passes through it.
     */
    private static EditText field(String max, int decimals) {
        EditText input = new EditText(RuntimeEnvironment.getApplication());
        input.setFilters(new InputFilter[]{new CashierInputFilter(max, decimals, input)});
        return input;
    }

    @Test
    public void firstDigitReplacesZeroAndTooMuchBecomesTheMaximum() {
        EditText input = field("100", 2);
        input.getText().append("7");
        input.getText().append("5");
        assertEquals("75", input.getText().toString());
        // Appending "0" to "75" would give 750, which is over 100, so the text is clamped to the
        // maximum "100".
        input.getText().append("0");
        assertEquals("100", input.getText().toString());
    }

    @Test
    public void decimalsStopAtTheAllowedPlaces() {
        EditText whole = field("100", 0);
        whole.getText().append("3");
        // With 0 decimal places the point is refused, so "3." stays "3".
        whole.getText().append(".");
        assertEquals("3", whole.getText().toString());

        EditText cents = field("100", 2);
        cents.getText().append("3");
        cents.getText().append(".");
        cents.getText().append("1");
        cents.getText().append("2");
        // A third decimal place is refused, so "3.129" stays "3.12".
        cents.getText().append("9");
        assertEquals("3.12", cents.getText().toString());
    }

    @Test
    public void typingOverTheSelectedAmountReplacesIt() {
        EditText input = field("100", 0);
        input.getText().append("7");
        input.getText().append("5");
        input.selectAll();
        // The replace spans the whole selected "75", so the result is "3" rather than "753" or a
        // clamped value.
        input.getText().replace(input.getSelectionStart(), input.getSelectionEnd(), "3");
        assertEquals("3", input.getText().toString());
    }
}
