/*
 * Warns before leaving the app for an external link, showing text, a remind checkbox, an open
 * button and a cancel button, both buttons handled by onClick. Open saves the reminder setting in
 * the background through the presenter's settingRequest. It then opens url in a browser, or shows
 * InvalidLinkDialog when the url is invalid. Both buttons end by dismissing. text, url and
 * presenter must be set before the view is built. presenter must be a SettingPresenter, or the
 * cast throws.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.account.AccountPresenter;
import app.account.OutSideRemindSaver;
import app.account.SwitchOutSideRemindSubscriber;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.setting.presenter.SettingPresenter;
import com.pelnomex.QPP.utils.IntentHelper;
import app.dialog.ConfigurableDialogFragment.DialogConfig;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.trade.BasePresenter2;
import uiutils.ActivityUtils;

public final class LinkDialog extends DialogConfig implements View.OnClickListener {
    public String text;
    public String url;
    public Button cancelButton;
    public TextView textView;
    public CheckBox checkBox;
    public MemberPresenter presenter;

    @Override
    public final int getLayoutRes() {
        return R.layout.dialog_message_open_link;
    }

    @Override
    public final void onClick(View v) {
        String url = this.url;
        SettingPresenter presenter = (SettingPresenter) this.presenter;
        if (v.getId() == R.id.button_open_url) {
            // The saved value is the inverse of the box: a checked box stores false, and an
            // unchecked one stores true.
            boolean checked = !checkBox.isChecked();

            //執行設定儲存
            AccountPresenter request = presenter.settingRequest;
            BasePresenter2.subscribeInBackground(new OutSideRemindSaver(checked),
                    new SwitchOutSideRemindSubscriber(request));

            // An invalid URL shows InvalidLinkDialog instead of a browser, and the setting is still
            // saved.
            if (URLUtil.isValidUrl(url)) {
                IntentHelper.openUrlInBrowser(v.getContext(), url);
            } else {
                AppCompatActivity activity = (AppCompatActivity) ActivityUtils.getActivity(v.getContext());
                DialogShowRequest showRequest = DialogManager.forActivity(activity);
                showRequest.adapter = new InvalidLinkDialog(presenter);
                showRequest.show("DataErrorDialogAdapter");
            }
        }
        // Either button reaches this line, so cancel only closes the dialog and never saves the
        // setting.
        dismissDialog();
    }

    @Override
    public final void setSize(int maxWidth, int maxHeight) {
        // The incoming limits are ignored: width comes from a fixed dimension and height wraps the
        // content. Without a host activity, no layout params are applied.
        if (getHostActivity() != null) {
            int maxDialogWidth = getHostActivity().getResources().getDimensionPixelSize(R.dimen.width_open_outside_dialog);
            applyLayoutParams(maxDialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public final void onViewReady(View dialogView) {
        checkBox = dialogView.findViewById(R.id.check_remind);
        textView = dialogView.findViewById(R.id.text_message);
        cancelButton = dialogView.findViewById(R.id.button_cancel);

        Button openButton = dialogView.findViewById(R.id.button_open_url);

        openButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        textView.setText(text);
    }
}
