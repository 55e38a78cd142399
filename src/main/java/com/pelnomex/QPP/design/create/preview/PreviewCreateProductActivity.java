/*
 * Previews the product to be created from the sketch held by the SketchHolder singleton and starts
 * its creation. onContentCreated shows the sketch's photo, name and PreviewAdapter rows, then sets
 * the sketch's initial free-use flag from the remaining count of the CREATE system product. The
 * create button checks the CREATE and QPP_COIN balances before it opens either a purchase dialog
 * or, for an expired sketch, an expiry dialog. Outcomes come back through onCreateResult, whose
 * success dialog sets RESULT_OK and finishes, or through onError2, whose failure dialog finishes.
 * onFreeUseChanged redraws the price text and color, and the adapter holds this activity as its
 * console callback.
 */
package com.pelnomex.QPP.design.create.preview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.create.CreateResult;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;
import com.pelnomex.QPP.design.alert.dialog.ErrorDialog;
import com.pelnomex.QPP.design.alert.dialog.SketchExpiredDialog;
import com.pelnomex.QPP.design.alert.dialog.CoinPurchaseDialog;
import com.pelnomex.QPP.design.alert.dialog.SketchPurchaseDialog;
import com.pelnomex.QPP.design.alert.dialog.CreateResultDialog;
import com.pelnomex.QPP.design.alert.dialog.FullTitleDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.PreviewAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.PhotoBrowserActivity;
import com.pelnomex.QPP.design.create.CreateItemHelper;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.utils.ProductUtils;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.state.SketchHolder;
import previewing.PreviewView;
import uiutils.ColorUtils;

public class PreviewCreateProductActivity extends ConnectConsoleActivity<MemberPresenter> implements PreviewView, PreviewAdapter.ConsoleCallback {
    /**
     * Forwards a view click to the private onClick, so code outside the class can run the same
     * click handling.
     */
    public static void handleClick(PreviewCreateProductActivity target, View view) {
        target.onClick(view);
    }


    public TextView titleView, priceView;
    /**
     * The SketchHolder must hold a sketch before this screen opens, because the code below uses it
     * without a null check. The adapter and the purchase dialog receive this same object, so they
     * see setUseFree changes.
     */
    public Sketch sketch;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_preview_analysis_product;
    }

    @NonNull
    @Override
    public String getTitleText() {
        return StringResourcesKt.getLocalizedString(R.string.preview_analysis);
    }

    @Override
    public void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        setTabIndex(DEFAULT_INDEX);

        sketch = SketchHolder.getInstance().sketch;

        titleView = findViewById(R.id.text_pic_new_product_title);
        RecyclerView recyclerView = findViewById(R.id.list_preview_product);
        ShapeableImageView imageView = findViewById(R.id.ig_new_commodity);
        priceView = findViewById(R.id.tv_pay_total);
        Button actionButton = findViewById(R.id.btn_preview_create);

        imageView.setOnClickListener(this::onClick);
        priceView.setOnClickListener(this::onClick);
        actionButton.setOnClickListener(this::onClick);
        titleView.setOnClickListener(this::onClick);

        ProductUtils.loadSketchPhoto(sketch, imageView);
        titleView.setText(sketch.getName());

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        PreviewAdapter adapter = new PreviewAdapter(presenter, sketch);
        // The adapter gets its rows from CreateItemHelper for this sketch and reports back through
        // the console field set next.
        adapter.setItems(CreateItemHelper.getItemsForSketch(true, sketch));
        adapter.console = this;
        recyclerView.setAdapter(adapter);

        boolean isFree;
        Product createProduct = ProductUtils.findSystemProduct(SystemProductKind.CREATE);
        // A missing CREATE product counts as zero, so the price shows as paid. The sketch takes the
        // same start (the use-free row writes only a change, and a kept draft may hold an old flag).
        long amount = createProduct == null ? 0 : createProduct.getRemainAmount();
        // For example, a remaining count of 3 sets free use and shows the free text, while 0 or a
        // missing product shows the 800-coin cost.
        isFree = amount > 0;
        sketch.setUseFree(isFree);
        onFreeUseChanged(isFree);
    }

    @SuppressLint("NonConstantResourceId")
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_preview_create:
                // A missing product counts as a zero balance. For example, CREATE 0 with 500 coins
                // shows error_pay. CREATE 2 with free use off and 500 coins shows the
                // insufficient-balance error. CREATE 0 with 900 coins, or CREATE 2 with free use
                // on, goes on to the sketch checks.
                Product freeProduct = ProductUtils.findSystemProduct(SystemProductKind.QPP_COIN);
                long freeAmount = freeProduct == null ? 0 : freeProduct.getRemainAmount();
                Product createProduct = ProductUtils.findSystemProduct(SystemProductKind.CREATE);
                long createAmount = createProduct == null ? 0 : createProduct.getRemainAmount();
                if (createAmount == 0 && freeAmount < 800) {
                    DialogShowRequest dialogShowRequest = DialogManager.forFragmentManager(getSupportFragmentManager());
                    dialogShowRequest.adapter = new ErrorDialog(StringResourcesKt.getLocalizedString(R.string.error_pay));
                    dialogShowRequest.show("WarningErrorDialog");
                    return;
                }

                if (!sketch.isUseFree() && createAmount > 0 && freeAmount < 800) {
                    DialogShowRequest dialogShowRequest = DialogManager.forFragmentManager(getSupportFragmentManager());
                    dialogShowRequest.adapter = new ErrorDialog(StringResourcesKt.getLocalizedString(R.string.tips_insufficient_balance));
                    dialogShowRequest.show("WarningErrorDialog");
                    return;
                }

                // A valid expiration date opens the purchase dialog. Otherwise the expired dialog
                // opens, and cancelling it finishes this activity before it dismisses itself.
                if (sketch.isExpirationDateValid()) {
                    DialogShowRequest dialogShowRequest = DialogManager.forFragmentManager(getSupportFragmentManager());
                    dialogShowRequest.adapter = new SketchPurchaseDialog(presenter, sketch);
                    dialogShowRequest.show("CreateProduct");
                } else {
                    DialogShowRequest dialogShowRequest = DialogManager.forFragmentManager(getSupportFragmentManager());
                    dialogShowRequest.adapter = new SketchExpiredDialog(presenter) {
                        @Override
                        public void onCancelClick(View view) {
                            PreviewCreateProductActivity.this.finish();
                            dismissDialog();
                        }
                    };
                    dialogShowRequest.show("ExpirationValidDialogAdapter");
                }
                break;

            case R.id.ig_new_commodity:
                // A tap on the image opens the sketch photo in the photo browser.
                PhotoBrowserActivity.open(view, sketch.getPhoto());
                break;

            case R.id.tv_pay_total:
                // A tap on the price opens the coin purchase dialog.
                DialogShowRequest dialogShowRequest = DialogManager.forFragmentManager(getSupportFragmentManager());
                dialogShowRequest.adapter = new CoinPurchaseDialog();
                dialogShowRequest.show("FeeRemindDialogAdapter");
                break;

            case R.id.text_pic_new_product_title:
                // The full-name dialog opens only when the title view's last line is ellipsized at its
                // current line count.
                if ((titleView.getLayout() != null && titleView.getLineCount() > 0 && titleView.getLayout().getEllipsisCount(titleView.getLineCount() - 1) > 0)) {
                    DialogShowRequest titleDialogRequest = DialogManager.forFragmentManager(getSupportFragmentManager());
                    titleDialogRequest.adapter = new FullTitleDialog(sketch.getName());
                    titleDialogRequest.show("NftTitleDialogAdapter");
                }
                break;
        }
    }

    @Override
    public void onError2(DexException exception) {
        DialogShowRequest dialogShowRequest = DialogManager.forFragmentManager(getSupportFragmentManager());
        dialogShowRequest.adapter = new CreateResultDialog(presenter, false, exception.getMessage()) {
            @Override
            public void onConfirmClick(View view) {
                dismissDialog();
                PreviewCreateProductActivity.this.finish();
            }
        };
        dialogShowRequest.show("CreateProductStateDialogAdapter");
    }

    @Override
    public void onTopLeftButtonPressed(View view) {
        super.onTopLeftButtonPressed(view);
        // The parent handling runs first, and then the screen goes back as for the system back
        // key.
        onBackPressed();
    }

    @Override
    public void onCreateResult(CreateResult result) {
        String message = result.getMessage();
        DialogShowRequest dialogShowRequest = DialogManager.forFragmentManager(getSupportFragmentManager());
        dialogShowRequest.adapter = new CreateResultDialog(presenter, true, message) {
            @Override
            public void onCancelClick(View view) {
                dismissDialog();
                PreviewCreateProductActivity activity = PreviewCreateProductActivity.this;
                activity.setResult(RESULT_OK);
                activity.finish();
            }
        };
        dialogShowRequest.show("CreateProductStateDialogAdapter");
    }

    @Override
    public void onFreeUseChanged(boolean isFree) {
        // The paid text uses the same 800 coins that the create button requires as its minimum,
        // and the free text shows a count of "1".
        priceView.setText(isFree ?
                String.format(StringResourcesKt.getLocalizedString(R.string.tips_free_of_charge), "1") :
                String.format(StringResourcesKt.getLocalizedString(R.string.tips_consume_qpp), 800L, "QPP Coin"));
        // Theme color attributes for the free and the paid state
        priceView.setTextColor(ColorUtils.getThemeColor(this, isFree ? R.attr.preview_checked_listener_text_color : R.attr.confirm_dialog_message_color_2));
    }
}
