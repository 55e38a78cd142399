/*
 * Account deletion screen that shows the user's avatar, phone, an optional notice and a confirm
 * button. For a non-official user the button follows the agree box, unless an earlier deletion was
 * canceled, in which case the box is hidden and the button is enabled at once. Official users get
 * a notice and a badge instead of the box. Scheduling runs from ConfirmDeleteDialog, which
 * subscribes a DeleteAccountRequest with SCHEDULE in the background. openDeletionScheduled starts
 * DeletionScheduledActivity, and a RESULT_OK from it closes this screen with RESULT_OK too.
 */
package com.pelnomex.QPP.design.setting.views.delete;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.account.DeleteAccountRequest;
import app.account.DeleteAccountSubscriber;
import app.account.AccountPresenter;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.listeners.NavigationClickListener;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.alert.dialog.ActionDialogBase;
import com.pelnomex.QPP.design.alert.dialog.DialogClickRouter;
import com.pelnomex.QPP.design.alert.dialog.ErrorDialog;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.setting.presenter.SettingPresenter;
import com.pelnomex.QPP.enums.DeleteStatus;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.PhotoLoader;

import android.widget.CompoundButton;
import deletion.DeleteAccountView;

import app.trade.BasePresenter2;

public class DeleteAccountActivity extends ConnectConsoleActivity<SettingPresenter> implements DeleteAccountView {

    public TextView phoneView, deleteLink, noticeView;
    public CheckBox agreeCheckBox;
    public Button confirmButton;
    public ImageView avatarView, badgeView;

    // The delete button is enabled only while the agree box is checked.
    public final CompoundButton.OnCheckedChangeListener checkListener = (box, checked) -> confirmButton.setEnabled(checked);

    @Override
    public final void onDeleteError(DexException e) {
        // Three cases by error code. -2 shows the exception's own error dialog, 82 shows the
        // user-not-exist message, and any other code shows the unknown-error message, all under
        // the same dialog tag.
        if (e.getErrorCode() == -2) {
            DialogShowRequest dialogRequest = DialogManager.forFragmentManager(getSupportFragmentManager());
            dialogRequest.adapter = new ErrorDialog(e);
            dialogRequest.show("DeleteAccountActivity");
        } else if (e.getErrorCode() == 82) {
            DialogShowRequest dialogRequest = DialogManager.forFragmentManager(getSupportFragmentManager());
            dialogRequest.adapter = new ErrorDialog(e, getString(R.string.error_user_not_exist));
            dialogRequest.show("DeleteAccountActivity");
        } else {
            DialogShowRequest dialogRequest = DialogManager.forFragmentManager(getSupportFragmentManager());
            dialogRequest.adapter = new ErrorDialog(e, getString(R.string.err_unknown));
            dialogRequest.show("DeleteAccountActivity");
        }
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_delete_account;
    }

    @Override
    @NonNull
    public final String getTitleText() {
        return getString(R.string.title_delete_account);
    }

    @Override
    public final boolean isLaunchActivity() {
        return true;
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        setTabIndex(0);
        avatarView = findViewById(R.id.img_avatar);
        badgeView = findViewById(R.id.view_badge);
        phoneView = findViewById(R.id.txt_phone);
        deleteLink = findViewById(R.id.link_delete);
        noticeView = findViewById(R.id.view_notice);
        agreeCheckBox = findViewById(R.id.check_agree);
        confirmButton = findViewById(R.id.btn_confirm);
        // Listeners are attached before the user is read, so the button, link and box respond even
        // when the owner has no user.
        confirmButton.setOnClickListener(new DialogClickRouter(this, 4));
        deleteLink.setOnClickListener(new NavigationClickListener(this, 6));
        agreeCheckBox.setOnCheckedChangeListener(checkListener);
        Owner owner = getOwner();
        User user = owner.getUser();
        // With no user, every view keeps its layout state and the link text is not underlined.
        if (user != null) {
            PhotoLoader.loadPhoto(user.getPhoto(), avatarView);
            phoneView.setText(user.getDisplayPhone());
            // The official branch never touches confirmButton, so its enabled state stays as the
            // layout sets it.
            if (user.isOfficial()) {
                noticeView.setVisibility(View.VISIBLE);
                noticeView.setText(getString(R.string.hint_official_delete));
                badgeView.setVisibility(View.VISIBLE);
                agreeCheckBox.setVisibility(View.GONE);
            } else {
                // getDeleteInfo must return non-null for a non-official user. Example: status
                // CANCELED shows the notice, hides the box and enables the button. Any other
                // status hides the notice, shows the box, and leaves the button disabled until
                // checkListener sees a check.
                boolean isCanceled = owner.getDeleteInfo().getStatus() == DeleteStatus.CANCELED;
                noticeView.setVisibility(isCanceled ? View.VISIBLE : View.GONE);
                noticeView.setText(getString(R.string.hint_unverified_delete));
                agreeCheckBox.setVisibility(isCanceled ? View.GONE : View.VISIBLE);
                // With no box to check after a cancel (the terms were agreed to before), the
                // button is usable at once.
                confirmButton.setEnabled(isCanceled);
            }
            // 按钮添加下划线
            SpannableString spannableString = new SpannableString(deleteLink.getText());
            // A span from 0 to the full length with flags 0 underlines the whole link text.
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
            deleteLink.setText(spannableString);
        }
    }

    /**
     * 转到注销预约时间页
     */
    @Override
    public final void openDeletionScheduled() {
        // onActivityResult matches request code 10019 to recognise the return from this page.
        startActivityForResult(new Intent(this, DeletionScheduledActivity.class), 10019);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from that page, which DeletionScheduledActivity sets in
        // onFinished, passes RESULT_OK up and closes this screen. Any other result keeps it open.
        if (requestCode == 10019 && resultCode == RESULT_OK) {
            // 返回上一界面
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onTopLeftButtonPressed(View view) {
        super.onTopLeftButtonPressed(view);
        finish();
    }

    /**
     * 确认注销对话框
     */
    public static final class ConfirmDeleteDialog extends ActionDialogBase<SettingPresenter> {

        /**
         * The presenter must be a SettingPresenter; anything else throws a ClassCastException
         * here.
         */
        public ConfirmDeleteDialog(BasePresenter presenter) {
            super((SettingPresenter) presenter);
        }

        @Override
        public final boolean isSheetStyle() {
            return true;
        }

        @Override
        public final void bindContent(View contentView) {
            // Sheet样式的Dialog标题处理
            setMessage(contentView.getContext().getString(R.string.title_delete_account));
            // In this sheet layout, the screen title goes into the message slot and the confirm
            // question goes into the title slot.
            setTitle(contentView.getContext().getString(R.string.title_confirm_delete_account));
            setPrimaryText(contentView.getContext().getString(R.string.close));
            setSecondaryText(contentView.getContext().getString(R.string.button_order_delete));
            setSecondaryTextColor(R.color.xdpColorTextMain);
            setSecondaryBackground(R.drawable.sl_bg_white_ripple);
        }

        @Override
        public final void onCancelClick(View dialogView) {
            // 预约注销账号
            dismissDialog();
            // The dialog is dismissed before work starts. The loading state and the
            // DeleteAccountSubscriber both go through the same settingRequest, and the SCHEDULE
            // request runs via BasePresenter2.subscribeInBackground.
            AccountPresenter request = presenter.settingRequest;
            request.showViewLoading();
            DeleteAccountSubscriber subscriber = new DeleteAccountSubscriber(request);
            BasePresenter2.subscribeInBackground(new DeleteAccountRequest(DeleteStatus.SCHEDULE), subscriber);
        }
    }
}
