/*
 * Settings screen: builds the options list, shows a version line and a clear-cache counter, and
 * offers two buttons that open one ConfirmDialog for either logout or clearing local data. The
 * counter is filled through updateInfo, first from ServerHelper's session index at creation and
 * later from onCodeReceived. When the language screen returns RESULT_OK, the main task is
 * restarted on the me tab, and a successful account deletion closes this screen. onAccountRefresh,
 * from AccountCallbacks, opens the login screen.
 */
package com.pelnomex.QPP.design.setting.views;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AccountPresenter;
import app.account.ClearLocalDataTask;
import app.account.PublicationListSubscriber;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.listener.AccountCallbacks;
import app.trade.BasePresenter2;

import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.design.alert.dialog.ActionDialogBase;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.login.LoginParentActivity;
import com.pelnomex.QPP.design.main.MainActivity;
import com.pelnomex.QPP.utils.OptionsUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

public class SettingActivity extends ConnectConsoleActivity<MemberPresenter> implements AccountCallbacks {
    /**
     * Static entry point that forwards a click to the private onClick, so code outside the class
     * triggers the same switch.
     */
    public static void handleClick(SettingActivity target, View view) {
        target.onClick(view);
    }


    public static final int requestCode = 0;
    
    public RecyclerView       optionsList;
    public TextView           versionText;
    public TextView           countText;
    public LinearLayout       detailLayout;
    public Button             primaryButton;
    public Button             secondaryButton;

    @Override
    public void onContentCreated(@Nullable final Bundle extras) {
        super.onContentCreated(extras);

        setTabIndex(0);

        // Every view must be looked up before updateInfo runs, because updateInfo writes to
        // versionText and countText.
        optionsList = findViewById(R.id.listView);
        versionText = findViewById(R.id.versionText);
        countText = findViewById(R.id.count_text);
        detailLayout = findViewById(R.id.detailsLayout);
        primaryButton = findViewById(R.id.primaryButton);
        secondaryButton = findViewById(R.id.secondaryButton);

        optionsList.setAdapter(new OptionsAdapter(OptionsUtils.Option.createSettingOptions()));

        countText.setOnClickListener(this::onClick);
        versionText.setOnClickListener(this::onClick);
        primaryButton.setOnClickListener(this::onClick);
        secondaryButton.setOnClickListener(this::onClick);

        updateInfo(ServerHelper.getInstance().getSessionIndex());
        
        // The screen starts with the details panel hidden and a fresh option list, which is the
        // same state a tap on the version or count text returns to.
        detailLayout.setVisibility(View.GONE);
        optionsList.setAdapter(new OptionsAdapter(OptionsUtils.Option.createSettingOptions()));
        
    }

    private void onClick(View source) {
        switch (source.getId()) {
            // Both the version text and the count text reset the screen to that state: details
            // hidden and a new OptionsAdapter.
            case R.id.versionText:
            case R.id.count_text:
                detailLayout.setVisibility(View.GONE);
                optionsList.setAdapter(new OptionsAdapter(OptionsUtils.Option.createSettingOptions()));
                break;
            // The primary button opens the dialog in clear-data mode (false) and the secondary
            // button in logout mode (true); both use the same dialog tag.
            case R.id.primaryButton: {
                DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                request.adapter = new ConfirmDialog(presenter, false);
                request.show("SettingActivity");
                break;
            }
            case R.id.secondaryButton: {
                DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                request.adapter = new ConfirmDialog(presenter, true);
                request.show("SettingActivity");
                break;
            }
        }
    }

    public void updateInfo(int version) {
        versionText.setText(StringResourcesKt.getFormattedString(R.string.cd_version, "1.3.3"));
        // The number is formatted into the clear-cache label; for example, a session index of 3
        // fills the string's placeholder with "3".
        countText.setText(String.format(getResources().getString(R.string.btn_clear_client_cache), String.valueOf(version)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10003 is the language request from OptionsAdapter. On RESULT_OK, TaskStackBuilder starts
        // MainActivity on the me tab as a new task that replaces the current one, and this screen
        // fades out.
        if(requestCode == 10003){
            if(resultCode == RESULT_OK){
                Intent newIntent = new Intent(this,MainActivity.class);
                newIntent.putExtra("main_tab_id", R.id.tab_toolbar_me);
                TaskStackBuilder builder = TaskStackBuilder.create(this);
                builder.addNextIntent(newIntent);
                builder.startActivities();
                overridePendingTransition(0, android.R.anim.fade_out);
            }
        }else if(requestCode == 10018){
            if(resultCode == RESULT_OK) {
                finish();
            }
        }
    }

    @Override
    public void onTopLeftButtonPressed(final View sender) {
        super.onTopLeftButtonPressed(sender);

        finish();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_setting;
    }

    @NonNull
    @Override
    public String getTitleText() {
        return getString(R.string.setting);
    }

    @Override
    public void onCodeReceived(final int version) {
        updateInfo(version);
    }

    /** Logout finished (the owner signed out): the launcher's route for a signed-out owner. */
    @Override
    public void onAccountRefresh() {
        LoginParentActivity.start(this);
    }

    /**
     * Confirmation shared by both buttons: isLogout chooses the title and what confirming does,
     * while the message text is the same in both modes.
     */
    public static final class ConfirmDialog extends ActionDialogBase<MemberPresenter> {
        public final boolean isLogout;

        public ConfirmDialog(@NonNull final MemberPresenter presenter, final boolean logout) {
            super(presenter);

            isLogout = logout;
        }

        @Override
        public void bindContent(final View content) {
            setMessage(StringResourcesKt.getLocalizedString(R.string.cv_clear_client_cache3));
            setTitle(StringResourcesKt.getLocalizedString(isLogout ? R.string.logout : R.string.clear_client_cache));
            setSecondaryTextColor(R.color.a0_9199a1);
            setSecondaryBackground(R.drawable.i_button_capsure_secondary);
        }

        @Override
        public void onConfirmClick(final View sender) {
            // Logout is delegated to the presenter. The clear-data path follows the same steps as
            // SettingPresenter.logout (show loading, clear disposables, run a background task) but
            // uses ClearLocalDataTask and PublicationListSubscriber.
            if (isLogout) {
                presenter.logout();
            }
            else {
                // clears local data while staying logged in
                AccountPresenter settingRequest = presenter.settingRequest;
                settingRequest.showViewLoading();
                DexRetrofit.clearAllDisposable(true);
                BasePresenter2.subscribeInBackground(new ClearLocalDataTask(settingRequest), new PublicationListSubscriber(settingRequest));
            }

            // The dialog closes right after either action starts, without waiting for its result.
            dismissDialog();
        }
    }
}
