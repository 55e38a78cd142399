/*
 * Relays each animated float value from a ValueAnimator to the callback in the behavior's field i,
 * when one is set.
 */
package bottomsheet;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import e5.h_2;

public final class BottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final BottomSheetBehavior bottomSheet;

    public BottomSheetAnimatorListener(BottomSheetBehavior bottomSheet) {
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onAnimationUpdate(@NonNull ValueAnimator animation) {
        // The animator must produce Float values; any other type fails this cast with
        // ClassCastException.
        float value = (float) animation.getAnimatedValue();
        // Read on every frame, so a callback set or cleared mid-animation applies from the next
        // update.
        h_2 callback = bottomSheet.i;
        if (callback != null) {
            callback.m(value);
        }
    }
}
