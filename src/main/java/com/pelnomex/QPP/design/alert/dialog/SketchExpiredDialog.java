/*
 * Shows a cancelable two-button notice, with confirm and cancel labels, that a feature isn't
 * available yet. Both buttons stay visible. Their click handling comes from ActionDialogBase,
 * since neither onConfirmClick nor onCancelClick is overridden.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

public class SketchExpiredDialog extends ActionDialogBase<BasePresenter> {
    public SketchExpiredDialog(BasePresenter presenter) {
        super(presenter);
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final boolean hidePrimaryButton() {
        //主按鈕不隱藏
        return false;
    }

    @Override
    public final void bindContent(View dialogView) {
        // The text setters only label the buttons; whether the primary shows is decided by
        // hidePrimaryButton.
        setMessage(getLocalizedString(R.string.message_not_implements));
        setTitle(getLocalizedString(R.string.sheet_title_function_incomplete));
        setPrimaryText(getLocalizedString(R.string.content_confirm));
        setSecondaryText(getLocalizedString(R.string.content_cancel));
    }
}
