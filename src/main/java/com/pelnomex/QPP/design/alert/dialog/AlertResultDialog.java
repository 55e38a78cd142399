/*
 * Shows a result alert whose icon and message colour come from alertType and whose title is the
 * result's message. The caller assigns the fields before showing the dialog, and bindContent
 * dereferences alertType and alertResult. With a usable url, the secondary button opens that url
 * and is styled as the main action; otherwise it only closes the dialog.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.AlertResult;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;

import app.trade2.NftActionSubscriber;
import app.trade2.OpenResultSource;
import app.trade2.ProductPresenter;
import app.trade.BasePresenter2;

public final class AlertResultDialog extends ActionDialogBase<MemberPresenter> {
    public AlertResult alertResult;
    public String url;
    public boolean hasTitleImage;
    public AlertResult.AlertType alertType;

    public AlertResultDialog(MemberPresenter memberPresenter) {
        super(memberPresenter);
    }

    @Override
    public final boolean isCancelable() {
        return false;
    }

    @Override
    public final void onConfirmClick(View v) {
        dismissDialog();
    }

    @Override
    public final void onCancelClick(View v) {
        // A non-empty url is opened in the background through the presenter's repository before
        // the dialog closes; with no url this button just dismisses.
        String url = this.url;
        if (!TextUtils.isEmpty(url)) {
            ProductPresenter repository = presenter.repository;
            BasePresenter2.subscribeInBackground(new OpenResultSource(url, false), new NftActionSubscriber(repository, 0));
        }
        dismissDialog();
    }

    @Override
    public final boolean showIcon() {
        return true;
    }

    @Override
    public final boolean hidePrimaryButton() {
        // The primary button shows only when url is non-empty; for example, a null url leaves a
        // single secondary button.
        return TextUtils.isEmpty(url);
    }

    @Override
    public final void bindContent(View view) {
        String url = this.url;
        AlertResult.AlertType alertType = this.alertType;
        setIconResource(alertType.getTitleImage());
        setMessageColor(alertType.getTitleTextColor(view.getContext()));
        // hasTitleImage picks between two message strings.
        setMessage(StringResourcesKt.getLocalizedString(hasTitleImage ? R.string.alert_result_dialog_message_2 : R.string.alert_result_dialog_message));
        setTitle(alertResult.getMsg());
        // Link styling needs a non-empty url that URLUtil also accepts. The secondary button then
        // takes the primary selector and the primary button the secondary one, so the link reads
        // as the main action.
        if (!TextUtils.isEmpty(url) && URLUtil.isValidUrl(url)) {
            setSecondaryText(StringResourcesKt.getLocalizedString(R.string.alert_result_dialog_secondary_text_2));
            setSecondaryBackground(R.drawable.selector_primary_button);
            setSecondaryTextColor(R.color.alert_result_dialog_secondary_text_color);
            setPrimaryText(StringResourcesKt.getLocalizedString(R.string.alert_result_dialog_primary_text));
            setPrimaryBackground();
            setPrimaryTextColor();
        } else {
            setSecondaryText(StringResourcesKt.getLocalizedString(R.string.alert_result_dialog_secondary_text));
            setSecondaryBackground(R.drawable.selector_secondary_button);
            setSecondaryTextColor(R.color.action_dialog_base_color_state_list);
        }
    }
}
