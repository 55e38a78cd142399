/*
 * A dialog layout that shows one product: a shared frame holds the photo, name and close button,
 * and a subclass supplies the layout that goes into the info container. The hosting dialog calls
 * onViewReady, which inflates the subclass layout first and then wires the shared views, so the
 * product field must be set before that call. Clicks on the close button, photo and cover photo
 * all go to one private handler, and dispatchClick lets outside code reach the same handler.
 */
package com.pelnomex.QPP.design.alert.dialog.exchange.book;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.PhotoBrowserActivity;
import com.pelnomex.QPP.utils.ProductUtils;

import app.dialog.ConfigurableDialogFragment;
import uiutils.ScreenUtils;

public abstract class BaseProductItem extends ConfigurableDialogFragment.DialogConfig {
    /**
     * Forwards to the private onClick, so callers outside the class get the same close and
     * photo-browser behaviour as the wired listeners.
     */
    public static void dispatchClick(BaseProductItem target, View view) {
        target.onClick(view);
    }

    public Product product;

    /**
     * The subclass layout that onViewReady inflates into product_info_container, attached to that
     * container.
     */
    public abstract int getContentLayoutId();

    @Override
    public final int getLayoutRes() {
        return R.layout.dialog_exchange_book_product_fragment;
    }

    @Override
    public final void setSize(int dialogWidth, int dialogHeight) {
        dialogWidth = Math.round(ScreenUtils.getScreenWidth() * 0.872f);
        dialogHeight = Math.round(ScreenUtils.getScreenHeight() * 0.75f);
        this.applyLayoutParams(dialogWidth, dialogHeight);
    }

    @Override
    public void onViewReady(@NonNull View root) {
        // Inflates before the shared views are looked up, so a subclass that calls super first can
        // then find its own views inside the container.
        LayoutInflater.from(this.getHostActivity()).inflate(getContentLayoutId(), (ViewGroup) this.findDialogView(R.id.product_info_container), true);

        ImageView closeButton = root.findViewById(R.id.exit_button);
        ShapeableImageView photoView = root.findViewById(R.id.product_photo);
        ShapeableImageView coverPhotoView = root.findViewById(R.id.product_cover_photo);
        TextView nameView = root.findViewById(R.id.product_name);
        // The like control in the shared frame is hidden for every product item.
        root.findViewById(R.id.like).setVisibility(View.GONE);

        closeButton.setOnClickListener(this::onClick);
        photoView.setOnClickListener(this::onClick);
        coverPhotoView.setOnClickListener(this::onClick);
        nameView.setText(product.getDisplayTransactionInfoName());

        // Only photoView gets an image loaded here; the cover photo view just gets the click
        // listener.
        ProductUtils.loadProductPhoto(product,  photoView);
    }

    @SuppressLint("NonConstantResourceId")
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit_button:
                this.dismissDialog();
                break;
            case R.id.product_photo:
            // Both the photo and the cover photo open the browser on the product's single photo,
            // anchored on the clicked view.
            case R.id.product_cover_photo:
                com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo photoUrl = this.product.getPhoto();
                PhotoBrowserActivity.open(v, photoUrl);
                break;
        }
    }

}
