/*
 * Ties a check box in the trade preview dialog to that dialog's confirm button. Checking enables
 * confirm and switches the box text to the confirm message color; unchecking disables confirm and
 * uses this listener's own text color attribute.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

import uiutils.ColorUtils;
import com.pelnomex.QPP.R;

public final class PreviewCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final TradePreviewDialogAdapter adapter;

    public PreviewCheckedListener(TradePreviewDialogAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Throws when the adapter has no host activity, because the color lookup needs a context.
        FragmentActivity context = Objects.requireNonNull(adapter.getHostActivity());
        buttonView.setTextColor(
                ColorUtils.getColor(
                        context,
                        isChecked ? R.attr.confirm_dialog_message_color : R.attr.preview_checked_listener_text_color
                )
        );
        adapter.confirmButton.setEnabled(isChecked);
    }
}
