/*
 * Handler that moves a BottomSheetBehavior by calling z with the state given at construction.
 */
package bottomsheet;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import d1.j_2;

public final class BottomSheetClickListener implements j_2 {

    public final int targetState;

    public final BottomSheetBehavior bottomSheet;

    public BottomSheetClickListener(BottomSheetBehavior bottomSheet, int targetState) {
        this.bottomSheet = bottomSheet;
        this.targetState = targetState;
    }

    @Override
    public final boolean a(@NonNull View child) {
        bottomSheet.z(targetState);
        // Returns true for every view; the child argument is not used.
        return true;
    }
}
