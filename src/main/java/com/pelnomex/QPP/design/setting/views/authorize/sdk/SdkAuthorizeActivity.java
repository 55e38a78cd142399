/*
 * Collects an IP address and a crypt code, and on a successful authorize passes both to
 * AskForAuthorizeActivity. The authorize button's click goes through UserCardClickListener with
 * code 2. Errors arrive in onAuthorizeError, which either marks one input as selected and shows
 * the message beneath it, or shows a failure dialog. A TextWatcher shared by both inputs clears
 * the selected mark and error text of any marked input as soon as either input is about to change.
 */
package com.pelnomex.QPP.design.setting.views.authorize.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.alert.dialog.CustomResultDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.UserCardClickListener;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.setting.presenter.SettingPresenter;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.widget.PasteAwareEditText;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

public class SdkAuthorizeActivity extends ConnectConsoleActivity<SettingPresenter> implements AuthorizeResultView {

    public PasteAwareEditText ipInput;
    public PasteAwareEditText cryptCodeInput;
    public TextView ipErrorView;
    public TextView cryptErrorView;
    /**
     * The hook is beforeTextChanged, so the first keystroke or paste in either field clears the
     * marks on both fields before the text actually changes.
     */
    public final TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // The selected state serves as the "field in error" flag set by onAuthorizeError.
            if (ipInput.isSelected()) {
                ipInput.setSelected(false);
                ipErrorView.setVisibility(View.GONE);
            }

            if (cryptCodeInput.isSelected()) {
                cryptCodeInput.setSelected(false);
                cryptErrorView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_ble_authorize;
    }

    @NonNull
    @Override
    public final String getTitleText() {
        return StringResourcesKt.getLocalizedString(R.string.ask_for_authorize_activity_text);
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        setTabIndex(0);
        ipInput = findViewById(R.id.auth_ip_edit);
        cryptCodeInput = findViewById(R.id.auth_crypt_code_edit);
        ipErrorView = findViewById(R.id.auth_ip_error_text);
        cryptErrorView = findViewById(R.id.auth_crypt_code_error_text);
        ipInput.addTextChangedListener(inputWatcher);
        cryptCodeInput.addTextChangedListener(inputWatcher);
        findViewById(R.id.auth_btn_lay).setOnClickListener(new UserCardClickListener(this, 2));
    }

    @Override
    public void onTopLeftButtonPressed(View view) {
        super.onTopLeftButtonPressed(view);
        onBackPressed();
    }

    @Override
    public final void onAuthorizeError(DexException e) {
        // -14 marks the crypt code input, -13 and -12 the IP input; others show a dialog
        switch (e.getErrorCode()) {
            case -14:
                // The field stays marked even when there is no message to show, until the next
                // edit clears it through the watcher.
                cryptCodeInput.setSelected(true);
                String errorMessage = e.getMessage();
                // A null message hides the error text but leaves the field marked.
                if (errorMessage == null) {
                    cryptErrorView.setVisibility(View.GONE);
                } else {
                    cryptErrorView.setText(errorMessage);
                    cryptErrorView.setVisibility(View.VISIBLE);
                }
                return;
            case -13:
            case -12:
                ipInput.setSelected(true);
                String errorMsg = e.getMessage();
                if (errorMsg == null) {
                    ipErrorView.setVisibility(View.GONE);
                } else {
                    ipErrorView.setText(errorMsg);
                    ipErrorView.setVisibility(View.VISIBLE);
                }
                return;
        }

        // Any other error code falls through to a failure dialog. Its callback is null, so the
        // dialog only dismisses.
        CustomResultDialogAdapter failMsg = new CustomResultDialogAdapter(CustomResultDialogAdapter.CustomResultType.failure,
                StringResourcesKt.getLocalizedString(R.string.ipd_error_title),
                e.getMessage(), StringResourcesKt.getLocalizedString(R.string.aa_ok), null);
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = failMsg;
        request.show("SetupIpAddressFailed");
    }

    @Override
    public final void onAuthorizeDone() {
        // Both values are read from the inputs at callback time and are sent on as typed, with no
        // trimming or checks.
        String deviceIp = ipInput.getText().toString();
        String cryptCode = cryptCodeInput.getText().toString();

        Intent intent = new Intent(this, AskForAuthorizeActivity.class);
        intent.putExtra("crypt_code", cryptCode);
        intent.putExtra("IP_ADDRESS", deviceIp);
        // The next screen is started with startActivity, not for a result, so this screen stays on
        // the back stack underneath it.
        startActivity(intent);
    }
}
