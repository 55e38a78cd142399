/*
 * Full-detail product dialog. The caller sets the product, remarks, tags and presenter before it
 * is shown, and onViewReady binds them into the layout. The confirm button and the photo are both
 * wired to ActionClickListener2 branch 0. That branch uses the clicked view's id to choose between
 * sending this product's remarks and tags and simply closing the dialog. The kind text carries a
 * styled unit, and the tags are linkified through the presenter.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.others.ClickableSpanData;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.ProductUtils;

import app.dialog.ConfigurableDialogFragment;

import spans.SpanBuilder;
import spans.SpannableHelper;

import uiutils.ColorUtils;
import uiutils.ScreenUtils;

public final class ProductInfoDialog extends ConfigurableDialogFragment.DialogConfig {

    /**
     * These are public and no constructor sets them. product must be set before the view is built,
     * because onViewReady dereferences it. The remarks, tags and presenter are read both here and
     * again when confirm is clicked.
     */
    public Product product;
    public String remark1, remark2,tags;
    public MemberPresenter presenter;

    public ImageView iconView;
    public TextView nameText, kindText, circulationText;
    public TextView remarkText, descriptionText, tagText;
    public Button confirmButton;
    public ImageView photoView;
    public LinearLayout tagLayout;

    @Override
    public final int getLayoutRes() {
        return R.layout.boot_product_info;
    }

    @Override
    public final void setSize(int width, int height) {
        height = (int) (ScreenUtils.getScreenHeight() * 0.8d);
        width = (int) (ScreenUtils.getScreenWidth() * 0.9d);
        applyLayoutParams(width, height);
    }

    @Override
    public final void onViewReady(View rootView) {
        photoView = (ImageView) rootView.findViewById(R.id.photoView);
        nameText = (TextView) rootView.findViewById(R.id.productNameText);
        iconView = (ImageView) rootView.findViewById(R.id.productIconView);
        kindText = (TextView) rootView.findViewById(R.id.productKindText);
        circulationText = (TextView) rootView.findViewById(R.id.circulationText);
        remarkText = (TextView) rootView.findViewById(R.id.mk1Text);
        descriptionText = (TextView) rootView.findViewById(R.id.title_view);
        tagText = (TextView) rootView.findViewById(R.id.tagText);
        confirmButton = (Button) rootView.findViewById(R.id.defineMainBtn);
        tagLayout = (LinearLayout) rootView.findViewById(R.id.tag_layout);

        Product product = this.product;
        String tags = this.tags;
        String kindText = product.getDisplayKindValueForInfo();
        String unit = product.getDisplayKindValueForInventory();
        this.kindText.setCompoundDrawablesRelativeWithIntrinsicBounds(product.getDisplayIconResForInfo(),0,0,0);
        FragmentActivity activity = getHostActivity();
        // Without a host activity the kind text gets no text, only the icon drawable set above.
        if (activity != null) {
            SpanBuilder spanBuilder = SpannableHelper.from(activity)
                    .build(kindText+" "+unit,unit);
            spanBuilder.foregroundColor = ColorUtils.getColor(activity, R.attr.product_info_dialog_foreground_color);
            SpannableStringBuilder formattedQuantity = spanBuilder.build();
            this.kindText.setText(formattedQuantity);
        }

        circulationText.setText(product.getIdentifyCard().getDisplayCirculation());
        // 加载图标
        ProductUtils.loadProductPhoto(product, iconView);

        nameText.setText(product.getName());
        remarkText.setText(remark1);
        descriptionText.setText(remark2);
        // Empty or null tags hide the whole tag row, and the text is only set when there is
        // something to show.
        tagLayout.setVisibility(TextUtils.isEmpty(tags)?View.GONE:View.VISIBLE);

        if(!TextUtils.isEmpty(tags)){

            tagText.setText(MiscUtils.linkifyUrls(presenter, ClickableSpanData.create(tags)));
        }

        // Both listeners use branch 0, and the click handler tells the two apart by view id.
        photoView.setOnClickListener(new ActionClickListener2(this, 0));
        confirmButton.setOnClickListener(new ActionClickListener2(this, 0));
    }

}
