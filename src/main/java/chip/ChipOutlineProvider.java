/*
 * Supplies a view outline copied from the chip's drawable, or a fully transparent outline when the
 * chip has no drawable.
 */
package chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;

/**
 * Takes the outline from the chip drawable when present.
 */
public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chipL) {
        chip = chipL;
    }

    @Override
    @TargetApi(21)
    public final void getOutline(View view, @NonNull Outline outline) {
        // The drawable is fetched on every call, so a drawable set or removed after construction
        // is picked up.
        android.graphics.drawable.Drawable delegate = chip.getChipDrawable();
        if (delegate != null) {
            delegate.getOutline(outline);
        } else {
            outline.setAlpha(0.0f);
        }

    }
}
