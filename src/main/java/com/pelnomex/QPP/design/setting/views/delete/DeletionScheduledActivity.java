/*
 * Countdown screen shown while an account deletion is scheduled. It displays the phone and a hint
 * with the deletion time, colored by the theme's colorSecondary, and it blocks the back key. The
 * cancel button sends a DeleteAccountRequest with CANCELED in the background, and the support
 * button finishes the app's tasks and exits. onFinished returns RESULT_OK, which the starting
 * DeleteAccountActivity uses to close itself as well.
 */
package com.pelnomex.QPP.design.setting.views.delete;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.account.CancelDeleteAccountSubscriber;
import app.account.DeleteAccountRequest;
import app.account.AccountPresenter;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.listeners.ScanLaunchClickListener;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.alert.dialog.ErrorDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.enums.DeleteStatus;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.AppExitHelper;

import deletion.DeletionScheduledView;

import app.trade.BasePresenter2;

import spans.SpanBuilder;
import spans.SpannableHelper;

import uiutils.ColorUtils;

/**
 * 注销账号计时界面
 */
public class DeletionScheduledActivity extends ConnectConsoleActivity<MemberPresenter> implements DeletionScheduledView {

    public TextView timeView, phoneView;
    public Button cancelButton, supportButton;

    /**
     * Static entry to the private onClick, which picks the action by view id.
     */
    public static void dispatchClick(DeletionScheduledActivity activity, View view) {
        activity.onClick(view);
    }

    private void onClick(View button) {
        switch (button.getId()) {
            case R.id.btn_cancel_delete: {
                // Loading is shown on the presenter before the background CANCELED request is
                // subscribed with a CancelDeleteAccountSubscriber bound to the same
                // settingRequest.
                AccountPresenter request = presenter.settingRequest;
                request.showViewLoading();
                CancelDeleteAccountSubscriber subscriber = new CancelDeleteAccountSubscriber(request);
                BasePresenter2.subscribeInBackground(new DeleteAccountRequest(DeleteStatus.CANCELED), subscriber);
                break;
            }
            case R.id.btn_support:
                AppExitHelper.finishTasksAndExit(this);
                break;
        }
    }

    /**
     * super is not called, so the back key does nothing and the user can leave only through the
     * buttons or onFinished.
     */
    @Override
    public final void onBackPressed() {
        // 返回键不能取消注销
    }

    @Override
    public final void onDeleteError(DexException e) {
        // Code -2 shows the exception's own dialog; every other code shows the unknown-error
        // message.
        if (e.getErrorCode() == -2) {
            DialogShowRequest dialogRequest = DialogManager.forFragmentManager(getSupportFragmentManager());
            dialogRequest.adapter = new ErrorDialog(e);
            dialogRequest.show("DeletionScheduledActivity");
        } else {
            DialogShowRequest dialogRequest = DialogManager.forFragmentManager(getSupportFragmentManager());
            dialogRequest.adapter = new ErrorDialog(e, getString(R.string.err_unknown));
            dialogRequest.show("DeletionScheduledActivity");
        }
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_deletion_scheduled;
    }

    @Override
    @NonNull
    public final String getTitleText() {
        return getString(R.string.title_scheduled);
    }

    @Override
    public final boolean isLaunchActivity() {
        return true;
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        timeView = findViewById(R.id.txt_time);
        phoneView = findViewById(R.id.txt_phone);
        cancelButton = findViewById(R.id.btn_cancel_delete);
        supportButton = findViewById(R.id.btn_support);

        // Both buttons get the same listener with the same code 9, so onClick's switch on the view
        // id is what tells them apart.
        cancelButton.setOnClickListener(new ScanLaunchClickListener(this, 9));
        supportButton.setOnClickListener(new ScanLaunchClickListener(this, 9));

        Owner owner = getOwner();
        User user = owner.getUser();
        // With no user, the phone and time views keep their layout text.
        if (user != null) {
            phoneView.setText(user.getDisplayPhone());
            String time = owner.getDeleteInfo().getDisplayTimeMills();
            // The builder gets the full hint and the time string it contains. The foreground
            // colour is resolved from the colorSecondary theme attribute and set before build
            // produces the text.
            String content = String.format(getString(R.string.hint_timed_delete), time);
            SpanBuilder spanBuilder = SpannableHelper.from(this).build(content, time);
            spanBuilder.foregroundColor = ColorUtils.getColor(this, R.attr.colorSecondary);
            SpannableStringBuilder spannableString = spanBuilder.build();
            timeView.setText(spannableString);
        }
    }

    /**
     * Returns RESULT_OK so that DeleteAccountActivity, which started this screen with request code
     * 10019, finishes as well.
     */
    @Override
    public final void onFinished() {
        // 返回上一界面
        setResult(RESULT_OK);
        finish();
    }
}
