/*
 * Shows a warning message and title with a single OK button in the OK style with white text; the
 * primary button is hidden.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;

//介面針對當前情況警告提示對話框
public final class WarningDialog extends ActionDialogBase<BasePresenter>
{
    public WarningDialog(BasePresenter pr){
        super(pr);
    }

    @Override
    public final boolean isCancelable() {
        // Returns false, so the host is told the dialog cannot be cancelled and the OK button is
        // the way out.
        return false;
    }

    @Override
    public final boolean hidePrimaryButton() {
        return true;
    }

    @Override
    public final void bindContent(View contentView)
    {
        // Strings are looked up through the localized helper each time the content is bound.
        setMessage(StringResourcesKt.getLocalizedString(R.string.dialog_loading_classpath));
        setTitle(StringResourcesKt.getLocalizedString(R.string.we_are_warning_title));
        setSecondaryText(StringResourcesKt.getLocalizedString(R.string.OK));
        setSecondaryBackground(R.drawable.bkg_ok_button);
        setSecondaryTextColor(R.color.colorWhite);
    }
}
