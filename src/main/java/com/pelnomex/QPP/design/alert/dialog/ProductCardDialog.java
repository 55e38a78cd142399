/*
 * Shows a bottom-anchored, full-width card for the product in linkInfo, with its name, description
 * and photo, plus back and confirm buttons. Callers must set linkInfo and presenter before the
 * view is bound, because onViewReady and the confirm path read them without null checks. Confirm
 * puts the presenter's repository into a loading state. It then runs a reactive chain that fetches
 * usable tags, selects a voucher and maps it against the link, and hands the results to an
 * ActionSubscriber.
 */
package com.pelnomex.QPP.design.alert.dialog;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.link.extend.LinkInfoVendorShowing;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.utils.ProductUtils;

import io.reactivex.BackpressureStrategy;

import app.trade.ActionSubscriber;
import app.dialog.ConfigurableDialogFragment.DialogConfig;
import io.reactivex.Flowable;
import app.trade2.ProductPresenter;
import app.trade2.TagsFetcher;
import app.trade2.VoucherLinkMapper;
import app.trade2.VoucherSelector;
import io.reactivex.internal.operators.flowable.FlowableMap;

public final class ProductCardDialog extends DialogConfig {

    public Button cancelButton;
    public Button confirmButton;
    public TextView descriptionText;
    public TextView nameText;
    public ShapeableImageView productImage;
    public LinkInfoVendorShowing linkInfo;
    public MemberPresenter presenter;

    @Override
    public final int getLayoutRes() {
        return R.layout.dialog_product_card;
    }

    @Override
    public final int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public final int getThemeResId() {
        return R.style.DialogFragmentTheme;
    }

    @Override
    public final void setSize(int width, int height) {
        // The incoming width and height are ignored; the card always spans the parent's width and
        // wraps its content height.
        applyLayoutParams(MATCH_PARENT, WRAP_CONTENT);
    }

    @Override
    public final void onViewReady(View targetView) {
        cancelButton = targetView.findViewById(R.id.button_navigation_back);
        confirmButton = targetView.findViewById(R.id.button_confirm_change);
        productImage = targetView.findViewById(R.id.image_result);
        descriptionText = targetView.findViewById(R.id.text_description);
        nameText = targetView.findViewById(R.id.text_name);

        cancelButton.setOnClickListener(this::onClick);
        confirmButton.setOnClickListener(this::onClick);

        LinkInfoVendorShowing linkInfo = this.linkInfo;
        Product product = linkInfo.getProduct();
        String description = linkInfo.getDescription();

        // TextUtils.isEmpty is true for null as well as for empty text, so either case shows an
        // empty description.
        descriptionText.setText(TextUtils.isEmpty(description) ? "" : description);
        nameText.setText(product.getName());
        ProductUtils.loadProductPhoto(product, productImage);
    }

    /**
     * Static entry point that lets listeners outside this class reach the private click handler.
     */
    public static void dispatchClick(ProductCardDialog dialog, View view) {
        dialog.onClick(view);
    }

    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.button_navigation_back) {
            dismissDialog();
        } else if (id == R.id.button_confirm_change) {
            MemberPresenter presenter = this.presenter;
            LinkInfoVendorShowing linkInfo = this.linkInfo;
            ProductPresenter productPresenter = presenter.repository;

            productPresenter.showViewLoading();

            // BUFFER backpressure queues fetched tags that the mapping stages cannot take yet, so
            // none are dropped.
            Flowable tags = Flowable.create(new TagsFetcher(linkInfo.getProduct().getTagsInfo(), TagState.USABLE, 0L, 1L), BackpressureStrategy.BUFFER);
            Flowable vouchers = new FlowableMap<>(tags, new VoucherSelector());
            // Work runs on the io scheduler and results arrive on the main thread. flatMap does
            // not delay errors and uses the default buffer size for both maximum concurrency and
            // prefetch.
            vouchers
                    .flatMap(new VoucherLinkMapper(productPresenter, linkInfo), false, Flowable.bufferSize(), Flowable.bufferSize())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ActionSubscriber(productPresenter));

            // The dialog closes right after subscribing, so the outcome is reported only through
            // ActionSubscriber and the presenter.
            dismissDialog();
        }
    }
}
