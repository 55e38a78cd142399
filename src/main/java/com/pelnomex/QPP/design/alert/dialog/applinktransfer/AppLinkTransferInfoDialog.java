/*
 * Read-only dialog that shows the recipient, description and product of a transfer request, plus
 * its amount when the request carries one. All views are local to onViewReady and nothing is
 * registered on shared state, so dismissing needs no cleanup. The cancel and confirm buttons hand
 * off to NavigationClickListener and ActivityLaunchClickListener, both built with this dialog and
 * the value 2.
 */
package com.pelnomex.QPP.design.alert.dialog.applinktransfer;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.listeners.ActivityLaunchClickListener;
import app.listeners.NavigationClickListener;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.TransferRequest;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.ProductUtils;

import app.dialog.ConfigurableDialogFragment;

import uiutils.ScreenUtils;

public final class AppLinkTransferInfoDialog extends ConfigurableDialogFragment.DialogConfig {

    public final MemberPresenter presenter;
    public final TransferRequest transferRequest;

    public AppLinkTransferInfoDialog(@NonNull TransferRequest transferRequest,
                                     @NonNull MemberPresenter presenter) {
        this.presenter = presenter;
        this.transferRequest = transferRequest;
    }

    @Override
    public final void setSize(int width, int height) {
        // Portrait matches the amount dialog: 87.2% of the width, with wrapped height. In
        // landscape the height is fixed at 80% of the screen height, so a 1080 px tall screen
        // gives 864.
        int orientation = ScreenUtils.getOrientation(getHostActivity());
        if (ScreenUtils.isPortrait(orientation)){
            width  = Math.round(ScreenUtils.getScreenWidth() * 0.872f);
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        else{
            width  = Math.round(ScreenUtils.getScreenWidth() * 0.8f);
            height = Math.round(ScreenUtils.getScreenHeight() * 0.8f);
        }
        applyLayoutParams(width, height);
    }

    @Override
    public final boolean isSheetStyle() {
        return true;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.app_link_transfer_info_dialog;
    }

    @Override
    public final boolean isCancelable() {
        return false;
    }

    @Override
    public final void onViewReady(View view) {
        // The views are held only as locals because nothing updates them after this method.
        TextView userNameView   = view.findViewById(R.id.a_l_transfer_info_user_name_TV);
        ImageView officialBadge = view.findViewById(R.id.a_l_transfer_info_small_official_badge);
        TextView descriptionView = view.findViewById(R.id.a_l_transfer_info_user_description_TV);
        ImageView productImageView = view.findViewById(R.id.a_l_transfer_info_product_image_IV);
        TextView kindView          = view.findViewById(R.id.a_l_transfer_info_product_kind_TV);
        TextView productIdView     = view.findViewById(R.id.a_l_transfer_info_product_id_TV);
        TextView productNameView   = view.findViewById(R.id.a_l_transfer_info_product_name_TV);
        TextView amountView        = view.findViewById(R.id.a_l_transfer_info_product_amount_TV);
        Button cancelButton        = view.findViewById(R.id.button_cancel);
        Button confirmButton       = view.findViewById(R.id.button_confirm);

        TransferRequest request = this.transferRequest;
        User user       = request.getUser();
        Product product = request.getProduct();

        // Uses the same naming rule as the amount dialog: phone plus name for official users, the
        // product-info name otherwise.
        String userName = user.isOfficial() ?
                            user.getDisplayPhone() + " " + user.getName() :
                            user.getDisplayProductInfoName();
        userNameView.setText(userName);
        officialBadge.setVisibility(user.isOfficial() ? View.VISIBLE : View.GONE);
        descriptionView.setText(request.getDescription());
        descriptionView.setMovementMethod(new ScrollingMovementMethod());

        ProductUtils.loadProductPhoto(product, productImageView);
        kindView.setText(product.getDisplayKindValueForInfo());
        int leftId = product.getDisplayIconResForInfo();
        kindView.setCompoundDrawablesRelativeWithIntrinsicBounds(leftId,0,0,0);

        productIdView.setText(String.valueOf(product.getId()));
        productNameView.setText(product.getName());

        // Without a requested amount, the amount row is removed from the layout rather than left
        // empty.
        if (!request.hasRequestAmount()) {
            amountView.setVisibility(View.GONE);
        }
        else{
            amountView.setText(request.getDisplayAmountWithTitle());
        }
        cancelButton.setOnClickListener(new NavigationClickListener(this, 2));
        confirmButton.setOnClickListener(new ActivityLaunchClickListener(this, 2));
    }


}
