/*
 * Shows one saved sketch, loaded by the id in the launching intent, with its photo, name, a list
 * of preview items and a price label. The user can buy a creation from it, edit it or delete it.
 * The presenter's showSketch callback stores the sketch in the sketch field, which the click
 * handlers, the edit button and the delete dialog all read. Clicks go through onClick, which picks
 * a dialog by view id; for creating, it checks the free-creation and coin balances before it
 * checks expiry. A successful return from the editor reloads the sketch, and every finish reports
 * RESULT_OK to the caller.
 */
package com.pelnomex.QPP.design.sketchs.preview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.listeners.ScanLaunchClickListener;
import previewing.PreviewView;
import app.trade.BasePresenter2;
import app.trade2.SketchDeleter;
import uiutils.ColorUtils;
import app.view.SketchView;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.create.CreateResult;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;
import com.pelnomex.QPP.design.alert.dialog.ActionDialogBase;
import com.pelnomex.QPP.design.alert.dialog.CoinPurchaseDialog;
import com.pelnomex.QPP.design.alert.dialog.ErrorDialog;
import com.pelnomex.QPP.design.alert.dialog.SketchExpiredDialog;
import com.pelnomex.QPP.design.alert.dialog.CreateResultDialog;
import com.pelnomex.QPP.design.alert.dialog.FullTitleDialog;
import com.pelnomex.QPP.design.alert.dialog.SketchPurchaseDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.PreviewAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.PhotoBrowserActivity;
import com.pelnomex.QPP.design.create.CreateItemHelper;
import com.pelnomex.QPP.design.sketchs.edit.EditSketchActivity;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

public class PreviewSketchActivity extends ConnectConsoleActivity<MemberPresenter>
        implements SketchView, PreviewView, PreviewAdapter.ConsoleCallback {
    /**
     * Static entry into the private onClick, so code outside this class can route a view click
     * here.
     */
    public static void dispatchClick(PreviewSketchActivity target, View view) {
        target.onClick(view);
    }

    public static final int DEFAULT_FLAG = 0;

    /**
     * Null until showSketch runs; each showSketch call replaces it, and the click branches, the
     * edit button and DeleteSketchDialog read it.
     */
    public Sketch sketch;

    public TextView titleView;
    public RecyclerView previewList;
    public PreviewAdapter adapter;
    public ShapeableImageView photoView;
    public TextView priceView;

    public Button createButton, deleteButton;

    @Override
    public int getContentLayoutId() {
        return R.layout.presenter_toolbar_preview_scroll_view;
    }

    @NonNull
    @Override
    public String getTitleText() {
        return StringResourcesKt.getLocalizedString(R.string.title_preview_sketch);
    }

    @Override
    public void finish() {
        // Every exit reports RESULT_OK, including back navigation and the finish calls after a
        // create result or a delete.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public void onContentCreated(Bundle state) {
        super.onContentCreated(state);

        setTabIndex(0);
        setBadgeCount(0);
        setPageIndex(R.drawable.icon_navigation_preview);

        titleView = findViewById(R.id.item_title);
        previewList = findViewById(R.id.sketch_list);
        photoView = findViewById(R.id.sketch_photo);
        priceView = findViewById(R.id.price);

        createButton = findViewById(R.id.create_product);
        deleteButton = findViewById(R.id.delete_product);

        // Each view handled in onClick gets its own listener, built with the same arguments.
        photoView.setOnClickListener(new ScanLaunchClickListener(this, 10));
        priceView.setOnClickListener(new ScanLaunchClickListener(this, 10));
        createButton.setOnClickListener(new ScanLaunchClickListener(this, 10));
        deleteButton.setOnClickListener(new ScanLaunchClickListener(this, 10));
        titleView.setOnClickListener(new ScanLaunchClickListener(this, 10));

        // A missing extra yields 0, which is passed on to loadSketch unchanged.
        long sketchId = getIntent().getLongExtra("sketch_id", 0);
        presenter.loadSketch(sketchId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10032 is the request code used when EditSketchActivity is started from the toolbar and
        // from the expired-sketch dialog. Only a successful return reloads, so the preview then
        // shows the edited sketch.
        if (requestCode == 10032 && resultCode == RESULT_OK) {
            presenter.loadSketch(sketch.getId());
        }
    }

    @Override
    public void onTopLeftButtonPressed(View view) {
        super.onTopLeftButtonPressed(view);
        onBackPressed();
    }

    @Override
    public void onTopRightButtonPressed(View view) {
        super.onTopRightButtonPressed(view);
        // The toolbar can be pressed before showSketch has stored a sketch; in that case nothing
        // opens.
        Sketch sketch = this.sketch;
        if (sketch != null) {
            Intent intent = new Intent(this, EditSketchActivity.class);
            intent.putExtra("sketch_id", sketch.getId());
            startActivityForResult(intent, 10032);
        }
    }

    /**
     * 由点击监听器调用，转交给 onClick
     */
    public static void handleClick(PreviewSketchActivity activity, View view) {
        activity.onClick(view);
    }

    /**
     * Every branch except the price dialog reads this.sketch, so the photo, create and title
     * clicks do nothing until showSketch has run.
     */
    private void onClick(View view) {
        // The price and delete branches run even without a sketch. The delete dialog reads the
        // sketch only when its discard button is pressed.
        if (sketch == null && (view.getId() == R.id.sketch_photo || view.getId() == R.id.create_product || view.getId() == R.id.item_title)) {
            return;
        }
        switch (view.getId()) {
            case R.id.sketch_photo:
                PhotoBrowserActivity.open(view, sketch.getPhoto());
                break;
            case R.id.price: {
                DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                request.adapter = new CoinPurchaseDialog();
                request.show("FeeRemindDialogAdapter");
                break;
            }
            case R.id.create_product: {
                // A missing system product counts as a balance of 0.
                Product coinSystemProduct = ProductUtils.findSystemProduct(SystemProductKind.QPP_COIN);
                long balanceCoinEnbale = (coinSystemProduct == null) ? 0 : coinSystemProduct.getRemainAmount();
                Product freeSystemProduct = ProductUtils.findSystemProduct(SystemProductKind.CREATE);
                long balanceFreeEnble = (freeSystemProduct == null) ? 0 : freeSystemProduct.getRemainAmount();

                // 创建一次需要 800 个币
                if ((balanceFreeEnble == 0) && (balanceCoinEnbale < 800)) {
                    DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                    String message = StringResourcesKt.getLocalizedString(R.string.pay_not_free_coin_lack_message_qpp);
                    request.adapter = new ErrorDialog(message);
                    request.show("WarningErrorDialog");
                } else if (!sketch.isUseFree() && (balanceFreeEnble > 0) && (balanceCoinEnbale < 800)) {
                    DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                    String message = StringResourcesKt.getLocalizedString(R.string.pay_use_coin_lack_message_qpp);
                    request.adapter = new ErrorDialog(message);
                    request.show("WarningErrorDialog");
                } else if (sketch.isExpirationDateValid()) {
                    DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                    request.adapter = new SketchPurchaseDialog(presenter, sketch);
                    request.show("CreateProduct");
                } else { // 提示作品过期了
                    DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                    // Cancel on the expired notice is overridden to open the editor with the same
                    // request code, so a successful edit reloads the preview through
                    // onActivityResult.
                    request.adapter = new SketchExpiredDialog(presenter) {
                        @Override
                        public void onCancelClick(View v) {
                            dismissDialog();
                            Intent intent = new Intent(PreviewSketchActivity.this, EditSketchActivity.class);
                            intent.putExtra("sketch_id", PreviewSketchActivity.this.sketch.getId());
                            PreviewSketchActivity.this.startActivityForResult(intent, 10032);
                        }
                    };
                    request.show("ExpirationValidDialogAdapter");
                }
                break;
            }
            case R.id.delete_product: {
                DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                request.adapter = new DeleteSketchDialog(presenter);
                request.show("DeleteSketchDialogAdapter");
                break;
            }
            case R.id.item_title:
                // The full-name dialog opens only when the title's last visible line is
                // ellipsized. A title with no layout yet, or with zero lines, opens nothing.
                if ((titleView.getLayout() != null && titleView.getLineCount() > 0 && titleView.getLayout().getEllipsisCount(titleView.getLineCount() - 1) > 0)) {
                    DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                    request.adapter = new FullTitleDialog(sketch.getName());
                    request.show("NftTitleDialogAdapter");
                }
                break;
        }
    }

    @Override
    public void showSketch(Sketch sketch) {
        // Each call rebuilds the list with a fresh adapter bound to this sketch. The activity is
        // set as the adapter's console so the adapter can call back into it.
        this.sketch = sketch;

        ProductUtils.loadSketchPhoto(sketch, photoView);
        titleView.setText(sketch.getName());

        previewList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PreviewAdapter(presenter, sketch);
        adapter.console = this;
        adapter.setItems(CreateItemHelper.getItemsForSketch(true, sketch));

        previewList.setAdapter(adapter);

        Product product = ProductUtils.findSystemProduct(SystemProductKind.CREATE);
        long remainAmount = (product == null) ? 0 : product.getRemainAmount();

        // The first price label assumes free use whenever any free creation remains, and the sketch
        // takes the same start (a saved sketch may hold an old flag, which the use-free row changes
        // only when its box changes). Later onFreeUseChanged calls can switch it.
        boolean useFree = remainAmount > 0;
        sketch.setUseFree(useFree);
        onFreeUseChanged(useFree);
    }

    @Override
    public void onFreeUseChanged(boolean isFree) {
        // Free shows pay_free_label with 1; otherwise it shows 800 QPP Coin, the same 800
        // threshold onClick checks. The text color follows the same flag.
        String price = isFree ? String.format(StringResourcesKt.getLocalizedString(R.string.pay_free_label), "1") : String.format(StringResourcesKt.getLocalizedString(R.string.fee_charge_items), 800L, "QPP Coin");
        priceView.setText(price);
        int colorId = isFree ? R.attr.custom_result_dialog_adapter_color : R.attr.confirm_dialog_message_color_2;
        priceView.setTextColor(ColorUtils.getColor(this, colorId));
    }

    @Override
    public void onCreateResult(CreateResult result) {
        // Cancel on the success dialog closes the preview, which returns RESULT_OK through finish.
        String message = result.getMessage();

        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new CreateResultDialog(presenter, true, message) {
            @Override
            public void onCancelClick(View v) {
                dismissDialog();
                PreviewSketchActivity.this.finish();
            }
        };
        request.show("CreateProductStateDialogAdapter");
    }

    @Override
    public void onError2(DexException errorCode) {
        // Failures use the same dialog class with false and the exception message. Cancel is not
        // overridden here, so the preview stays open.
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new CreateResultDialog(presenter, false, errorCode.getMessage());
        request.show("CreateProductStateDialogAdapter");
    }

    /**
     * 删除作品的对话框
     */
    public final class DeleteSketchDialog extends ActionDialogBase<MemberPresenter> {

        public DeleteSketchDialog(@NonNull MemberPresenter presenter) {
            super(presenter);
        }

        @Override
        public boolean hidePrimaryButton() {
            // Keeps the primary button, labelled keep, visible next to the discard button.
            return false;
        }

        @Override
        public void bindContent(View v) {
            setMessage(StringResourcesKt.getLocalizedString(R.string.message_delete_sketch_warning));
            setTitle(StringResourcesKt.getLocalizedString(R.string.title_delete_sketch_warning));
            setPrimaryText(StringResourcesKt.getLocalizedString(R.string.label_keep));
            setSecondaryText(StringResourcesKt.getLocalizedString(R.string.label_discard));
            // The discard button is styled as a warning: warn background with white text.
            setSecondaryBackground(R.drawable.selector_bg_level_2_warn);
            setSecondaryTextColor(R.color.white_1_100);
        }

        @Override
        public void onCancelClick(View v) {
            // Discard is the cancel action. Deletion of the current sketch is queued as a
            // background task, and the activity finishes at once without waiting for it.
            dismissDialog();
            BasePresenter2.runInBackground(new SketchDeleter(PreviewSketchActivity.this.sketch));
            PreviewSketchActivity.this.finish();
        }
    }
}
