/*
 * Opens the coin store, taps its top-right button, and builds the description screen from the
 * intent that tap started. The screen's list is then measured and laid out by hand so that every
 * row exists as a child view. The test reads the question text of rows 1 to 4, checks that each
 * row's answer is not empty, and compares the questions in order with the four string resources.
 */
package com.pelnomex.QPP.design.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The coin store's help page, opened from the store's top-right button. */
@RunWith(RobolectricTestRunner.class)
public class StoreDescriptionActivityTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** Below the picture, the four questions are listed in their order, each with its answer. */
    @Test
    public void listsTheFourQuestions() throws Exception {
        ViewRecorder.online(886912345678L);
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        store.topRightButton.performClick();
        // The screen is built from the captured intent, so it receives whatever extras the store's
        // button put there.
        StoreDescriptionActivity screen = Robolectric.buildActivity(StoreDescriptionActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // A RecyclerView creates child views only for rows that fit, so without this fixed size
        // the child count would depend on the default screen.
        screen.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        screen.recyclerView.layout(0, 0, 360, 2000); // all five rows, on any screen
        assertEquals(5, screen.recyclerView.getChildCount());
        List<String> questions = new ArrayList<>();
        // Child 0 is the picture row, so the questions start at index 1.
        for (int i = 1; i < 5; i++) {
            questions.add(((TextView) screen.recyclerView.getChildAt(i).findViewById(R.id.question_text_view)).getText().toString());
            // Only the presence of an answer is checked, not its wording.
            assertEquals(false, ((TextView) screen.recyclerView.getChildAt(i).findViewById(R.id.answer_text_view)).getText().toString().isEmpty());
        }
        assertEquals(Arrays.asList(screen.getString(R.string.store_description_activity_type_item_q1_2), screen.getString(R.string.store_description_activity_type_item_q2_2),
                screen.getString(R.string.store_description_activity_type_item_q3_2), screen.getString(R.string.store_description_activity_type_item_q4_2)), questions);
    }
}
