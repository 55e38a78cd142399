package com.raltarex.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LineStepViewTest {

    private static LineStepView steps() {
        LineStepView view = new LineStepView(RuntimeEnvironment.getApplication());
        view.setStepSize(4);
        view.spacing = 6;
        view.stepHeight = 3;
        view.setStepDisplayValues(new String[]{"Photo", "Name", "Price", "Done"});
        return view;
    }

    /** The first measure at an exact width counts the labels it lays out in the height. */
    @Test
    public void firstMeasureMakesRoomForTheLabels() {
        LineStepView view = steps();
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(view.stepLayouts.get(0).getHeight() + 3, view.getMeasuredHeight());
    }

    /** A width that leaves bars of 10 px or less shrinks the labels only down to 1 px, and the measure ends. */
    @Test
    public void narrowWidthEndsTheMeasure() throws Exception {
        LineStepView view = steps();
        Thread measure = new Thread(() -> view.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)));
        measure.setDaemon(true); // a measure that never ends is left behind
        measure.start();
        measure.join(20000);
        assertFalse(measure.isAlive());
    }

    /** Labels set after layout are laid out by the next measure pass at the same width. */
    @Test
    public void labelsSetAfterLayoutAreShown() {
        LineStepView view = steps();
        int width = View.MeasureSpec.makeMeasureSpec(318, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(width, height);
        view.layout(0, 0, 318, view.getMeasuredHeight());
        view.setStepDisplayValues(new String[]{"Cover", "Title", "Cost", "Post"});
        view.measure(width, height);
        assertEquals("Cover", view.stepLayouts.get(0).getText().toString());
    }

    /** The page a pager selects becomes the current step. */
    @Test
    public void selectedPageBecomesTheStep() {
        LineStepView view = steps();
        view.onPageSelected(2);
        assertEquals(2, view.stepNumber);
    }
}
