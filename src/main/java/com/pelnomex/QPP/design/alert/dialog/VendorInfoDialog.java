/*
 * Shows a vendor's identity as a bottom sheet and offers actions on the vendor's authorization.
 * The avatar, official badge and name come from authorize's vendor, and each control gets its own
 * listener object built with this dialog. The sheet can be dismissed except when hosted by
 * AppLinkProcessActivity. setSize gives tablets a size proportional to the screen, and gives
 * phones a fixed width with full height.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.DynamicAuthorize;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.AppLinkProcessActivity;
import com.pelnomex.QPP.utils.PhotoLoader;
import app.dialog.ConfigurableDialogFragment.DialogConfig;
import app.listeners.ActivityLaunchClickListener;
import app.listeners.ClickActionListener;
import app.listeners.ScanLaunchClickListener;
import app.listeners.ToggleCheckListener;
import uiutils.ScreenUtils;

public final class VendorInfoDialog extends DialogConfig {
    /**
     * Unlike the other views, this one is kept as a field, so it stays reachable through this
     * dialog after onViewReady.
     */
    public Button confirmButton;
    public final MemberPresenter presenter;
    public final DynamicAuthorize authorize;

    public VendorInfoDialog(@NonNull MemberPresenter presenter, @NonNull DynamicAuthorize authorize) {
        this.presenter = presenter;
        this.authorize = authorize;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.dialog_vendor_info;
    }

    @Override
    public final boolean isCancelable() {
        //在AppLinkProcessActivity中不可取消
        return !(getHostActivity() instanceof AppLinkProcessActivity);
    }

    @Override
    public final boolean isSheetStyle() {
        //設置為底部彈窗
        return true;
    }

    /**
     * Dismissal triggers no extra work here.
     */
    @Override
    public final void onDismissed() {
    }

    /**
     * 平板版的寬高由螢幕大小成比例調整
     */
    @Override
    public final void setSize(int maxWidth, int maxHeight) {
        // The host activity is resolved through ScreenUtils. The result feeds the tablet check
        // and, on phones, supplies the width dimension.
        Context context = ScreenUtils.getActivity(getHostActivity());
        if (ScreenUtils.isTablet(context)) {
            // Tablet size is a fraction of the screen. For example, a 1600 by 2560 pixel screen
            // gives round(1395.2) = 1395 wide and round(1920.0) = 1920 high.
            float widthScale = .872f, heightScale = .75f;

            int targetWidth = Math.round(ScreenUtils.getScreenWidth() * widthScale);
            int targetHeight = Math.round(ScreenUtils.getScreenHeight() * heightScale);
            applyLayoutParams(targetWidth, targetHeight);
        } else {
            //一般手機使用固定寬度
            int maxDialogWidth = context.getResources().getDimensionPixelSize(R.dimen.width_error_dialog);
            applyLayoutParams(maxDialogWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public final void onViewReady(View dialogView) {
        ImageView iconView = dialogView.findViewById(R.id.icon_view);
        View officialView = dialogView.findViewById(R.id.image_official);
        TextView nameView = dialogView.findViewById(R.id.text_vendor_name);
        TextView openAppLink = dialogView.findViewById(R.id.link_open_app);
        TextView gotoScanLink = dialogView.findViewById(R.id.link_goto_scan);
        CheckBox readAgreeBox = dialogView.findViewById(R.id.check_agree);
        Button cancelButton = dialogView.findViewById(R.id.button_cancel);
        confirmButton = dialogView.findViewById(R.id.button_confirm);

        User vendor = authorize.getVendor();

        PhotoLoader.setUserPhoto(vendor, iconView);
        officialView.setVisibility(vendor.isOfficial() ? View.VISIBLE :
                View.GONE);
        nameView.setText(vendor.getDisplayName());

        // Every control gets its own listener. The avatar listener also receives the vendor, and
        // the cancel listener receives the dialog view.
        iconView.setOnClickListener(new AvatarPhotoClickListener(dialogView, vendor));
        readAgreeBox.setOnCheckedChangeListener(new ToggleCheckListener(this, 1));
        cancelButton.setOnClickListener(new CloseAppClickListener(this, dialogView));
        confirmButton.setOnClickListener(new ActivityLaunchClickListener(this, 1));
        openAppLink.setOnClickListener(new ClickActionListener(this, 1));
        gotoScanLink.setOnClickListener(new ScanLaunchClickListener(this, 1));
    }

}
