package com.raltarex.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaxHeightScrollViewTest {

    /** Its content, 500 px high, measured in 200 px that the parent offers. */
    private static int measuredIn200(MaxHeightScrollView view) {
        View content = new View(view.getContext());
        content.setMinimumHeight(500);
        view.addView(content);
        view.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        return view.getMeasuredHeight();
    }

    /** Made in code, with no maximum height, it takes the room its parent offers. */
    @Test
    public void withoutMaxHeightItFillsTheParentsRoom() {
        assertEquals(200, measuredIn200(new MaxHeightScrollView(RuntimeEnvironment.getApplication())));
    }

    /** A maximum height above the parent's room stays within the parent. */
    @Test
    public void parentsRoomBelowMaxHeightBoundsIt() {
        MaxHeightScrollView view = new MaxHeightScrollView(RuntimeEnvironment.getApplication());
        view.maxHeight = 300;
        assertEquals(200, measuredIn200(view));
    }

    /** A maximum height set after layout is applied by the parent's next layout pass. */
    @Test
    public void maxHeightSetAfterLayoutIsLaidOut() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        MaxHeightScrollView view = new MaxHeightScrollView(parent.getContext());
        parent.addView(view);
        measuredIn200(view);
        int width = View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY);
        parent.measure(width, height);
        parent.layout(0, 0, 360, 200);
        view.setMaxHeight(100);
        parent.measure(width, height);
        parent.layout(0, 0, 360, 200);
        assertEquals(100, view.getHeight());
    }
}
