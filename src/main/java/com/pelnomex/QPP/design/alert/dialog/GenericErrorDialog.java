package com.pelnomex.QPP.design.alert.dialog;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;

/**
 * The create form's dialog for a save its check refuses (ProductDataIncompleteDialogAdapter): not
 * cancelable, with the primary button hidden. The only way out is the cancel button, which
 * dismisses it.
 */
public final class GenericErrorDialog extends ActionDialogBase<BasePresenter> {

    @Override
    public final boolean isCancelable() {
        return false;
    }

    @Override
    public final void onCancelClick(View v) {
        dismissDialog();
    }

    @Override
    public final boolean hidePrimaryButton() {
        return true;
    }

    @Override
    public final void bindContent(View contentView) {
        setMessage(getLocalizedString(R.string.dexTip7));
        setTitle(getLocalizedString(R.string.dialogServerErrorTip));
        setSecondaryText(getLocalizedString(R.string.actionCancel));
        setSecondaryBackground(R.drawable.bg_btn_infinity);
        setSecondaryTextColor(R.color.infinityText);
    }

    public GenericErrorDialog(BasePresenter presenter) {
        super(presenter);
    }

}
