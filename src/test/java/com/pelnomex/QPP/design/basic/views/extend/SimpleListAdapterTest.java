/*
 * Builds a RecyclerView over an anonymous SimpleListAdapter whose rows are SwipeRevealLayouts,
 * lays it out on a 360x640 dp mdpi screen, and swipes the second row by hand through
 * dispatchTouchEvent. It then checks that the row's front view slid left by exactly the width of
 * the view behind it. The main looper is idled after setup so the list has laid out its children,
 * and again after the gesture so the work the swipe posts runs before the position is read.
 */
package com.pelnomex.QPP.design.basic.views.extend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.widget.swipe.SwipeRevealLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Rows of a list over SimpleListAdapter, as a user meets them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class SimpleListAdapterTest {

    /** A swipe row that no one locked slides its front aside, showing the view behind (every bound row was locked). */
    @Test
    public void boundSwipeRowOpensWhenSwiped() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        SimpleListAdapter<String> adapter = new SimpleListAdapter<String>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The first child, 100 px wide (mdpi makes 1 dp one pixel), is what the swipe
                // uncovers; its width is where the expected -100 comes from.
                SwipeRevealLayout row = new SwipeRevealLayout(parent.getContext());
                row.addView(new View(parent.getContext()), new ViewGroup.LayoutParams(100, 50));
                row.addView(new View(parent.getContext()), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                // Rows 50 px tall fit both items on the 640 px screen, so getChildAt(1) below is
                // the bound "Tea" row.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(row) {};
            }
        };
        adapter.setItems(Arrays.asList("Coffee", "Tea"));
        list.setAdapter(adapter);
        screen.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        SwipeRevealLayout row = (SwipeRevealLayout) list.getChildAt(1);
        long down = SystemClock.uptimeMillis();
        // Down at x=300 in the row's vertical middle (y=25), moved to x=150 and released there: a
        // 150 px drag leftwards, more than the 100 px back view.
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 300, 25, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, 150, 25, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, 150, 25, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The front rests at -100, fully open, and not at -150, where the finger stopped.
        assertEquals(-100, row.mainView().getLeft());
    }
}
