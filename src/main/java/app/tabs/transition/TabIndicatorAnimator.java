/*
 * Moves a TabLayout indicator between two tabs by easing its left and right edges at different
 * rates. The edge in the direction of travel follows sine and the trailing edge follows one minus
 * cosine, so the indicator stretches and then shrinks. At fraction 0 both weights are 0, giving
 * the start bounds, and at 1 both are 1, giving the end bounds.
 */
package app.tabs.transition;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.a_2;


public final class TabIndicatorAnimator extends a_2 {

    @Override public final void b(TabLayout tabLayout,
            View start, View end, float fraction, @NonNull Drawable indicator) {
        RectF startRect = a_2.a(tabLayout, start);
        RectF endRect = a_2.a(tabLayout, end);
        float startWeight;
        float endWeight;
        // The edge in the direction of travel moves ahead of the other one.
        if (startRect.left < endRect.left) {
            // Example moving right at fraction 0.5: startWeight is 1 - cos(pi/4) ≈ 0.293 and
            // endWeight is sin(pi/4) ≈ 0.707.
            startWeight = (float) (1 - Math.cos(fraction * Math.PI / 2));
            endWeight = (float) Math.sin(fraction * Math.PI / 2);
        } else {
            startWeight = (float) Math.sin(fraction * Math.PI / 2);
            endWeight = (float) (1 - Math.cos(fraction * Math.PI / 2));
        }
        int left = (int) startRect.left;
        // Edges are cut to int before the blend. With start 0..100, end 200..300 and fraction 0.5,
        // left1 is 0 + round(200 × 0.293) = 59.
        int left1 = left + Math.round((((int) endRect.left) - left) * startWeight);
        LinearInterpolator interpolator = new LinearInterpolator();
        int top = indicator.getBounds().top;
        int right = (int) startRect.right;
        // Continuing the example, right1 is 100 + round(200 × 0.707) = 241, so the width is 182
        // against 100 at either end.
        int right1 = right + Math.round((((int) endRect.right) - right) * endWeight);
        // Top and bottom are kept from the current bounds, so only the horizontal edges move.
        indicator.setBounds(left1, top, right1, indicator.getBounds().bottom);
    }

}
