/*
 * Shows a cancelable dialog with a title, a message and only the secondary button, which closes
 * the dialog and then runs the caller's callback.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.main.scan.BaseScanFragment;
import com.pelnomex.QPP.utils.StringResourcesKt;

import uiutils.ColorUtils;

public final class ScanSpecifyDialog extends ActionDialogBase<BasePresenter> {
    public final Runnable onSpecify;

    public ScanSpecifyDialog(@NonNull BasePresenter basePresenter, @NonNull Runnable onSpecify) {
        super(basePresenter);
        this.onSpecify = onSpecify;
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final void onCancelClick(View view) {
        // The dismiss request comes first, so onSpecify runs after the dialog has been asked to
        // close.
        dismissDialog();
        onSpecify.run();
    }

    @Override
    public final boolean hidePrimaryButton() {
        return true;
    }

    @Override
    public final void bindContent(View view) {
        setMessage(StringResourcesKt.getLocalizedString(R.string.scan_specify_dialog_message));
        setTitle(StringResourcesKt.getLocalizedString(R.string.scan_specify_dialog_title));
        // The title color comes from a theme attribute, so it follows the current theme.
        this.titleView.setTextColor(ColorUtils.getThemeColor(view.getContext(), R.attr.custom_result_dialog_adapter_text_color));
        // The secondary text is not set, so the button keeps the base class's text.
        setSecondaryBackground(R.drawable.selector_secondary_button);
        setSecondaryTextColor(R.color.action_dialog_base_color_state_list);
    }
}
