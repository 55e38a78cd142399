/*
 * Shows a non-cancelable confirmation that biometric login is now on, with a confirm-colored done
 * icon and one styled secondary button. Back and outside taps don't close it, so the secondary
 * button's onCancelClick is the way out. That handler dismisses the dialog and finishes the host
 * activity, first relaunching AppLinkProcessActivity when loginAfterSuccess is set.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.AppLinkProcessActivity;
import app.state.ScanStateHolder;
import uiutils.ColorUtils;
import uiutils.ScreenUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

public final class BiometricLoginDialog extends ActionDialogBase<MemberPresenter> {
    /**
     * When true, closing the dialog reopens AppLinkProcessActivity with the host's current intent
     * and the app link info held by ScanStateHolder, before the host finishes.
     */
    public final boolean loginAfterSuccess;

    public BiometricLoginDialog(@NonNull MemberPresenter presenter, boolean loginAfterSuccess) {
        super(presenter);
        this.loginAfterSuccess = loginAfterSuccess;
    }

    @Override
    public final boolean isCancelable() {
        return false;
    }

    /**
     * 防止點按外圍使彈窗關閉
     */
    @Override
    public final boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    public final void onCancelClick(View dialogView) {
        // The activity is resolved from the view's context. A null result, or an activity already
        // finishing, skips both the relaunch and the finish, so nothing is started from a closing
        // screen.
        Activity activity = ScreenUtils.getActivity(dialogView.getContext());
        dismissDialog();
        if (activity != null && !activity.isFinishing()) {
            if (loginAfterSuccess) AppLinkProcessActivity.startFromAppLink(activity, activity.getIntent(),
                    ScanStateHolder.getInstance().appLinkInfo);
            activity.finish();
        }
    }

    @Override
    public final void bindContent(View dialogView) {
        Context context = dialogView.getContext();
        //設置圖標
        setIconResource(R.drawable.ic_done);
        //設置顏色
        setMessageColor(ColorUtils.getColor(context, R.attr.colorConfirm));
        //設置信息
        setMessage(getLocalizedString(R.string.message_user_biometric_setting_success));
        setTitle("成功啟用生物辨識登入");
        //取消按鈕
        setSecondaryText(getLocalizedString(R.string.content_cancelled));
        setSecondaryBackground(R.drawable.button_confirm_background);
        setSecondaryTextColor(R.color.colorWhite);
    }
}
