/*
 * Shows a card for a vendor contact taken from a DynamicAuthorize: photo, official badge and a
 * formatted title, plus two buttons. It cannot be cancelled while hosted by AppLinkProcessActivity
 * and is sized wider on tablets. Tapping the photo opens it in the photo browser through
 * ProfilePhotoClickListener.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltarex.widget.ClickRouter;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.DynamicAuthorize;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.AppLinkProcessActivity;
import com.pelnomex.QPP.utils.PhotoLoader;
import com.pelnomex.QPP.utils.StringResourcesKt;

import app.dialog.ConfigurableDialogFragment;
import uiutils.ScreenUtils;

//顯示推廣聯絡人訊息對話框
public final class VendorCardDialog extends ConfigurableDialogFragment.DialogConfig
{
    public final MemberPresenter presenter;
    public final DynamicAuthorize vendorInfo;

    public VendorCardDialog(@NonNull MemberPresenter presenter, @NonNull DynamicAuthorize info){
        this.presenter = presenter;
        vendorInfo = info;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.popup_vendor_info;
    }

    @Override
    public final boolean isCancelable() {
        // Under AppLinkProcessActivity this returns false; under any other host, or none, it
        // returns true.
        return !(getHostActivity() instanceof AppLinkProcessActivity);
    }

    @Override
    public final void setSize(int maxWidth, int maxHeight) {
        // isTablet is checked on the unwrapped activity; on tablets the width is largeDialogWidth,
        // otherwise dialogWidth, and the height wraps in both cases.
        Context context = ScreenUtils.unwrapActivity(getHostActivity());
        if(ScreenUtils.isTablet(context)){
            int width = getHostActivity().getResources().getDimensionPixelSize(R.dimen.largeDialogWidth);
            this.applyLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        else {
            int width = context.getResources().getDimensionPixelSize(R.dimen.dialogWidth);
            this.applyLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public final void onViewReady(View contentView)
    {
        final ShapeableImageView photoView = contentView.findViewById(R.id.photoView);
        final ImageView officialIcon = contentView.findViewById(R.id.officialIcon);
        final TextView nameView = contentView.findViewById(R.id.displayNameView);
        final Button cancelButton = contentView.findViewById(R.id.cancelButton);
        final Button readButton = contentView.findViewById(R.id.confirmButton);

        // The vendor comes from the authorization object given at construction and is read each
        // time the view is built.
        final User vendor = vendorInfo.getVendor();
        PhotoLoader.setUserPhoto(vendor, photoView);

        // INVISIBLE rather than GONE keeps the badge's space, so the layout stays the same whether
        // or not the vendor is official.
        int officialIconVisibility = vendor.isOfficial() ? View.VISIBLE : View.INVISIBLE;
        officialIcon.setVisibility(officialIconVisibility);

        // The localized pattern receives the display name as its only argument through
        // String.format.
        String title = String.format(StringResourcesKt.getLocalizedString(R.string.yada_contact), vendor.getDisplayName());
        nameView.setText(title);
        cancelButton.setOnClickListener(new ClickRouter(this, 1));
        readButton.setOnClickListener(new ClickRouter(this, 1));
        // The whole content view is passed as the anchor from which the browser opens.
        photoView.setOnClickListener(new ProfilePhotoClickListener(contentView, vendor));
    }
}
