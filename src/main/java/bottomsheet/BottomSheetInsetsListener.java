/*
 * Applies window insets to a bottom sheet view's padding. Each side whose flag (m, n or o) is set
 * on the behavior gets initial padding plus the matching inset, and other sides keep their current
 * padding. The behavior is then asked to update through H when a bottom inset or saved state was
 * stored.
 */
package bottomsheet;

import android.view.View;

import androidx.core.view.g1_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.o_2;

public final class BottomSheetInsetsListener implements o_2.b_2 {

    public final BottomSheetBehavior bottomSheet;

    public final boolean hasSavedState;

    public BottomSheetInsetsListener(BottomSheetBehavior behavior, boolean hasSavedState) {
        this.bottomSheet = behavior;
        this.hasSavedState = hasSavedState;
    }

    @Override
    public final g1_2 a(View view, g1_2 insets, o_2.c_2 initialPadding) {
        boolean layoutRtl = o_2.d(view);

        // Keep the top inset on the behavior.
        bottomSheet.r = insets.d();

        // Start from the current padding of the view.
        int systemWindowInsetBottom = view.getPaddingBottom();
        int systemWindowInsetLeft = view.getPaddingLeft();
        int systemWindowInsetRight = view.getPaddingRight();

        if (bottomSheet.m) {
            // Also stores insets.a() on the behavior; with insets.a() of 24 and initialPadding.d
            // of 8, bottom padding becomes 32.
            systemWindowInsetBottom = (bottomSheet.q = insets.a()) + initialPadding.d;
        }

        if (bottomSheet.n) {
            // In right-to-left layout the initial paddings a and c swap roles, mirroring the right
            // side below.
            systemWindowInsetLeft = (layoutRtl ? initialPadding.c : initialPadding.a) + insets.b();
        }
        if (bottomSheet.o) {
            systemWindowInsetRight = (layoutRtl ? initialPadding.a : initialPadding.c) + insets.c();
        }
        // Top padding is left as it was.
        view.setPadding(systemWindowInsetLeft, view.getPaddingTop(), systemWindowInsetRight, systemWindowInsetBottom);

        if (hasSavedState) {
            bottomSheet.k = insets.a.g().d;
        }
        if (bottomSheet.m || hasSavedState) {
            // H runs only when a bottom inset or the saved-state value was stored above.
            bottomSheet.H();
        }
        return insets;
    }
}
