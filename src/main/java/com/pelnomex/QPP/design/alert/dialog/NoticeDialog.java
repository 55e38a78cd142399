/*
 * Shows a cancelable single-button notice, under a hint title, that no usable location is
 * available. Back or an outside touch can close it, and the remaining secondary button's
 * onCancelClick dismisses it.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

public final class NoticeDialog extends ActionDialogBase<BasePresenter> {
    public NoticeDialog(BasePresenter presenter) {
        super(presenter);
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final void onCancelClick(View view) {
        dismissDialog();
        dismissDialog();
    }

    /**
     * 僅出現單按鈕
     */
    @Override
    public final boolean hidePrimaryButton() {
        // Returning true leaves only the secondary button, whose click handler is onCancelClick.
        return true;
    }

    @Override
    public final void bindContent(View dialogView) {
        //設置信息
        setMessage(getLocalizedString(R.string.string_error_no_available_location_confirm));
        setTitle(getLocalizedString(R.string.content_dialog_title_hint));
    }
}
