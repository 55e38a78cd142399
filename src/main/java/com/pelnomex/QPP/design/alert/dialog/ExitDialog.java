/*
 * Explains that camera permission is needed and offers two buttons: a primary labelled close, and
 * a secondary that opens the system settings page for this app. onCancelClick launches settings
 * through the parent fragment when the dialog has one, otherwise through the host activity, and
 * then dismisses.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.IntentHelper;
import com.pelnomex.QPP.utils.StringResourcesKt;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

public final class ExitDialog extends ActionDialogBase<BasePresenter> {
    public ExitDialog(BasePresenter presenter) {
        super(presenter);
    }

    /**
     * 取消按鈕為開啟app設定
     */
    @Override
    public final void onCancelClick(View dialogView) {
        //開啟app設定
        AppCompatActivity activity = (AppCompatActivity) getHostActivity();
        // Launching from the fragment makes that fragment the caller of the settings intent. The
        // activity path is used only when no parent fragment exists.
        Fragment parentFragment = getParentHostFragment();
        if (parentFragment != null) {//宿主是Fragment
            IntentHelper.openAppSettingsFromFragment(parentFragment);
        } else {//宿主為Activity
            IntentHelper.openAppSettings(activity);
        }
        //彈窗請結束自身
        dismissDialog();
    }

    @Override
    public final void bindContent(View dialogView) {
        //設置信息
        setMessage(getLocalizedString(R.string.message_permission_vox_details));
        setTitle(String.format(getLocalizedString(R.string.title_need_permissions), getLocalizedString(R.string.label_camera)));
        setPrimaryText(getLocalizedString(R.string.close));
        //設置取消按鈕名稱
        setSecondaryText(getLocalizedString(R.string.go_to_the_authorized_setup));
    }
}
