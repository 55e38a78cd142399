/*
 * Screen that edits a product sketch as a list of form rows, then saves it or opens a preview to
 * create the product. onContentCreated wires the buttons and starts a background sketch load.
 * onSketchLoaded takes the sketch, and if it is a held draft, ContinueEditDialog asks whether to
 * keep it or load a fresh one. Row edits return through onEditorResult and onImageLoaded, which
 * write into the shared sketch and refresh the matching adapter row. SketchHolder carries the
 * sketch beyond this screen: the preview and onDestroy store it there, while a save or an OK
 * preview result clears it.
 */
package com.pelnomex.QPP.design.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.listeners.ActivityLaunchClickListener;

import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.DescriptionInfo;
import com.pelnomex.QPP.database.bean.products.LinkInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;
import com.pelnomex.QPP.design.alert.dialog.ActionDialogBase;
import com.pelnomex.QPP.design.alert.dialog.GenericErrorDialog;
import com.pelnomex.QPP.design.alert.dialog.TextInfoDialog;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.CreateItemAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.SimplePhotoPickActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorState;
import com.pelnomex.QPP.design.create.preview.PreviewCreateProductActivity;
import com.pelnomex.QPP.enums.Language;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.utils.EditorHelper;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.utils.ProductRules;
import com.pelnomex.QPP.utils.StringResourcesKt;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.state.SketchHolder;
import app.trade.BasePresenter2;
import app.trade2.ProductPresenter;
import app.trade2.HeldOrNewSketchLoader;
import app.trade2.SketchSubscriber;
import app.trade2.SketchWriteTask;

import picker.OptionItem;

import uiutils.ScreenUtils;

public class CreateProductActivity extends SimplePhotoPickActivity<MemberPresenter> implements CreateProductView {
    /**
     * Static entry point that forwards a view click to the private onClick handler, as handleClick
     * does.
     */
    public static void dispatchClick(CreateProductActivity target, View view) {
        target.onClick(view);
    }


    /**
     * Tab index selected in onContentCreated.
     */
    public static final int DEFAULT_INDEX = 0;

    public CreateItemAdapter adapter;

    /**
     * Sketch being edited. It stays null until a fresh sketch loads or the user keeps a held draft
     * in ContinueEditDialog, and the click, image and editor handlers all read it.
     */
    public Sketch sketch;
    /**
     * Set only when the preview screen returns OK, so that onDestroy skips holding the sketch as a
     * draft.
     */
    public boolean saved = false;

    public RecyclerViewForLoaded recyclerView;
    public Button saveButton;
    public Button previewButton;

    /**
     * A cached sketch is shown in the adapter at once but is not yet taken as this.sketch;
     * ContinueEditDialog decides whether to adopt it or load another. Rows are built for editing
     * (forStartCreate false), so ITEM_HEAD is included.
     */
    @Override
    public final void onSketchLoaded(final Sketch sketch) {
        if (sketch.isCache()) {
            adapter.sketch = sketch;
            adapter.setItems(CreateItemHelper.getItemsForSketch(false, sketch));
            final DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
            request.adapter = new ContinueEditDialog(presenter, sketch);
            request.show("ContinueEditDialogAdapter");
        } else {
            this.sketch = sketch;
            adapter.sketch = this.sketch;
            adapter.setItems(CreateItemHelper.getItemsForSketch(false, sketch));
        }
    }

    /**
     * state.mode serves both as an EditorKind ordinal and as the adapter's editor key, so it must
     * be a valid ordinal or values()[mode] throws. Only the link and directions kinds touch the
     * sketch.
     */
    @Override
    public final void onEditorResult(EditorState state) {
        super.onEditorResult(state);
        final EditorHelper.EditorKind kind = EditorHelper.EditorKind.values()[state.mode];
        if (state.state == RESULT_OK) {
            // clear edit content
            adapter.putEditorText(state.mode, "");
            // On OK the label is stored in the sketch text for the language currently picked in
            // that row.
            switch (kind) {
                case EDIT_PRODUCT_LINK: {
                    final CreateItemHelper.CreateItem item = CreateItemHelper.CreateItem.ITEM_LINK;
                    final OptionItem optionItem = adapter.getItemPicker(item);
                    if (optionItem != null) {
                        // With no language picked, the sketch is left unchanged, but the row is
                        // still refreshed.
                        sketch.getLinkInfo().getTextByLanguage(Language.findLanguageByValue(optionItem.value)).setText(state.label);
                    }
                    adapter.notifyItemChanged(adapter.indexOfItem(item));
                }
                break;
                case EDIT_PRODUCT_DIRECTIONS: {
                    final CreateItemHelper.CreateItem item = CreateItemHelper.CreateItem.ITEM_DIRECTIONS;
                    final OptionItem optionItem = adapter.getItemPicker(item);
                    if (optionItem != null) {
                        sketch.getDescriptionInfo().getTextByLanguage(Language.findLanguageByValue(optionItem.value)).setText(state.label);
                    }
                    adapter.notifyItemChanged(adapter.indexOfItem(item));
                }
                break;
            }
        } else {
            // A selected state keeps the typed label in the editor buffer. Otherwise the buffer is
            // reset from the sketch's stored text for the picked language.
            if (state.selected) {
                // update edit content
                adapter.putEditorText(state.mode, state.label);
            } else {
                // restore edit content
                switch (kind) {
                    case EDIT_PRODUCT_LINK: {
                        final OptionItem optionItem = adapter.getItemPicker(CreateItemHelper.CreateItem.ITEM_LINK);
                        if (optionItem != null) {
                            final LinkInfo link = sketch.getLinkInfo();
                            final Language language = Language.findLanguageByValue(optionItem.value);
                            adapter.putEditorText(state.mode, link.getTextByLanguage(language).getText());
                        }
                    }
                    break;
                    case EDIT_PRODUCT_DIRECTIONS: {
                        final OptionItem optionItem = adapter.getItemPicker(CreateItemHelper.CreateItem.ITEM_DIRECTIONS);
                        if (optionItem != null) {
                            final DescriptionInfo details = sketch.getDescriptionInfo();
                            final Language language = Language.findLanguageByValue(optionItem.value);
                            adapter.putEditorText(state.mode, details.getTextByLanguage(language).getText());
                        }
                    }
                    break;
                    default:
                }
            }
        }
    }

    /**
     * Returns false while any EditText inside an attached row has focus, checking each row layout
     * depth first through hasFocusedEditor. Only views the RecyclerView currently holds as
     * children are checked.
     */
    @Override
    public final boolean isKeyboardHidingEnabled() {
        final int count = recyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = recyclerView.getChildAt(i);
            if ((child instanceof ViewGroup) && hasFocusedEditor((ViewGroup) child)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Recurses through nested ViewGroups and stops at the first focused EditText. A layout with no
     * children gives false.
     */
    public static boolean hasFocusedEditor(ViewGroup layout) {
        final int count = layout.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = layout.getChildAt(i);
            if (((child instanceof EditText) && child.hasFocus()) || ((child instanceof ViewGroup) && hasFocusedEditor((ViewGroup) child))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.layout_create_product;
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);

        setTabIndex(DEFAULT_INDEX);

        saveButton = findViewById(R.id.layout_create_product_btn_save);
        previewButton = findViewById(R.id.layout_create_product_btn_preview);

        saveButton.setOnClickListener(new ActivityLaunchClickListener(this, 3));
        previewButton.setOnClickListener(new ActivityLaunchClickListener(this, 3));

        final ProductPresenter repository = presenter.repository;
        repository.showViewLoading();
        // The loader is started with true here; ContinueEditDialog restarts it with false when the
        // user declines a held draft.
        BasePresenter2.subscribeInBackground(new HeldOrNewSketchLoader(true), new SketchSubscriber(repository, 1));

        recyclerView = findViewById(R.id.layout_create_product_recycler);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        adapter = new CreateItemAdapter(presenter);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Names the cropped photo after the sketch id once a sketch exists, and uses a fixed name
     * before that.
     */
    @Override
    public final String getCropFileName() {
        if (sketch != null) {
            return String.valueOf(sketch.getId());
        } else {
            return "crop_photo.jpg";
        }
    }

    /**
     * The crop output is a square, 600 by 600 like getOutputHeight.
     */
    @Override
    public final int getOutputWidth() {
        return 600;
    }

    @Override
    public final int getOutputHeight() {
        return 600;
    }

    /**
     * Keeps only the path on the sketch and ignores the bytes, then refreshes the ITEM_HEAD row.
     * sketch must already be set, or this throws.
     */
    @Override
    public final void onImageLoaded(String path, @NonNull byte[] bytes) {
        sketch.setPhoto(path);
        adapter.notifyItemChanged(adapter.indexOfItem(CreateItemHelper.CreateItem.ITEM_HEAD));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10030 is the preview request code. An OK result (the product made) sets saved so that
        // onDestroy will not cache the sketch again, drops the draft held for the preview, then
        // passes OK back to the caller.
        if (requestCode == 10030 && resultCode == Activity.RESULT_OK) {
            saved = true;
            SketchHolder.getInstance().sketch = null;
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Decides which draft outlives the screen. A selected save button means onClick started a
     * write, so the held draft is cleared. Otherwise a modified sketch that was not made into a
     * product is held and flagged as cache, which onSketchLoaded treats as a draft to offer. An
     * unmodified sketch leaves the holder as it was.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (saveButton != null && saveButton.isSelected()) {
            SketchHolder.getInstance().sketch = null;
        } else if (sketch != null && sketch.isModified() && !saved) {
            SketchHolder.getInstance().sketch = sketch;
            sketch.setCache(true);
        }
    }

    /**
     * The top-left button then acts like the system back action.
     */
    @Override
    public void onTopLeftButtonPressed(View view) {
        super.onTopLeftButtonPressed(view);
        onBackPressed();
    }

    /**
     * Same forwarding as dispatchClick.
     */
    public static void handleClick(CreateProductActivity activity, View view) {
        activity.onClick(view);
    }

    /**
     * Save and preview both check the sketch with ProductRules.isSketchValid and warn when the
     * photo was never edited; the warning dialog's cancel button goes ahead anyway.
     */
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_create_product_btn_save:
                // A valid sketch with an edited photo is written in the background and the screen
                // finishes at once. Selecting the button first is what tells onDestroy that a save
                // started.
                if (ProductRules.isSketchValid(sketch)) {
                    if (sketch.getPhoto().isEdited()) {
                        view.setSelected(true);
                        BasePresenter2.runInBackground(new SketchWriteTask(sketch));
                        finish();
                    } else {
                        final DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                        request.adapter = new TextInfoDialog(presenter) {
                            @Override
                            public final void onCancelClick(View view) {
                                dismissDialog();
                                saveButton.setSelected(true);
                                BasePresenter2.runInBackground(new SketchWriteTask(sketch));
                                CreateProductActivity.this.finish();
                            }
                        };
                        request.show("ImageNotEditDialogAdapter");
                    }
                } else {
                    // For an invalid sketch, sets the adapter's hasPendingInput flag and rebinds
                    // every row, then scrolls to the first incomplete row before showing the error
                    // dialog.
                    adapter.hasPendingInput = true;
                    adapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(adapter.getFirstIncompletePosition());
                    final DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                    request.adapter = new GenericErrorDialog(presenter);
                    request.show("ProductDataIncompleteDialogAdapter");
                }
                break;
            case R.id.layout_create_product_btn_preview: {
                // The flag is set before any check, so rows are rebound with it even when the
                // preview stops at the balance check.
                adapter.hasPendingInput = true;
                adapter.notifyDataSetChanged();
                final Product coinProduct = ProductUtils.findSystemProduct(SystemProductKind.QPP_COIN);
                final Product createProduct = ProductUtils.findSystemProduct(SystemProductKind.CREATE);
                // A missing system product counts as zero. With coin 500 and create 0 the check
                // fails and NotEnoughCreateDialog is shown; coin 800 with create 0, or coin 0 with
                // create 2, goes on.
                final long coin = (coinProduct != null) ? coinProduct.getRemainAmount() : 0;
                final long create = (createProduct != null) ? createProduct.getRemainAmount() : 0;
                if (coin >= 800L || create != 0) {
                    if (ProductRules.isSketchValid(sketch)) {
                        if (sketch.getPhoto().isEdited()) {
                            final Intent intent = new Intent(this, PreviewCreateProductActivity.class);
                            // The sketch reaches the preview through SketchHolder rather than the
                            // intent, flagged as cache. onActivityResult matches request code
                            // 10030.
                            SketchHolder.getInstance().sketch = sketch;
                            sketch.setCache(true);
                            startActivityForResult(intent, 10030);
                        } else {
                            final DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                            request.adapter = new TextInfoDialog(presenter) {
                                @Override
                                public final void onCancelClick(View view) {
                                    dismissDialog();
                                    // Inside the dialog, the launching activity is found from the
                                    // clicked view's context, and the same hold, flag and start
                                    // steps follow.
                                    final Activity activity = ScreenUtils.findActivity(view.getContext());
                                    final Intent intent = new Intent(activity, PreviewCreateProductActivity.class);
                                    SketchHolder.getInstance().sketch = sketch;
                                    sketch.setCache(true);
                                    activity.startActivityForResult(intent, 10030);
                                }
                            };
                            request.show("ImageNotEditDialogAdapter");
                        }
                    } else {
                        // Unlike save, an invalid sketch here only scrolls to the first incomplete
                        // row and shows no error dialog.
                        adapter.hasPendingInput = true;
                        adapter.notifyDataSetChanged();
                        recyclerView.scrollToPosition(adapter.getFirstIncompletePosition());
                    }
                } else {
                    final DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                    request.adapter = new NotEnoughCreateDialog(presenter);
                    request.show("NotEnoughCreateDialogAdapter");
                }
            }
            break;
        }
    }

    @NonNull
    @Override
    public final String getTitleText() {
        return StringResourcesKt.getLocalizedString(R.string.create_sketch);
    }

    /**
     * The primary button (create_new text) goes through onConfirmClick and leaves confirmed false.
     * The secondary button (page_confirm text) goes through onCancelClick and sets it true, so a
     * dismissal that never reaches onCancelClick loads another sketch.
     */
    public final class ContinueEditDialog extends ActionDialogBase<MemberPresenter> {

        public boolean confirmed = false;

        public final Sketch sketch;

        public ContinueEditDialog(@NonNull MemberPresenter presenter, Sketch sketch) {
            super(presenter);
            this.sketch = sketch;
        }

        @Override
        public final boolean hidePrimaryButton() {
            return false;
        }

        @Override
        public final void onConfirmClick(View view) {
            confirmed = false;
            dismissDialog();
        }

        @Override
        public final void onCancelClick(View view) {
            confirmed = true;
            dismissDialog();
        }

        /**
         * Keeping the draft adopts it as this.sketch and rebuilds the rows for editing. Declining
         * shows loading and starts a new background load.
         */
        @Override
        public final void onDismissed() {
            if (confirmed) {
                CreateProductActivity.this.sketch = sketch;
                CreateProductActivity.this.adapter.sketch = sketch;
                CreateProductActivity.this.adapter.setItems(CreateItemHelper.getItemsForSketch(false, sketch));
            } else {
                final ProductPresenter repository = CreateProductActivity.this.presenter.repository;
                repository.showViewLoading();
                BasePresenter2.subscribeInBackground(new HeldOrNewSketchLoader(false), new SketchSubscriber(repository, 1));
            }
        }


        @Override
        public final void bindContent(View view) {
            setMessage(StringResourcesKt.getLocalizedString(R.string.day_dream_product_tip));
            setTitle(StringResourcesKt.getLocalizedString(R.string.continue_edit_product));
            setPrimaryText(StringResourcesKt.getLocalizedString(R.string.create_new));
            setSecondaryText(StringResourcesKt.getLocalizedString(R.string.page_confirm));
        }
    }

    /**
     * Shown when the preview balance check fails. The primary button is hidden, leaving only the
     * secondary one, drawn orange on a gray oval.
     */
    public final class NotEnoughCreateDialog extends ActionDialogBase<MemberPresenter> {

        public NotEnoughCreateDialog(MemberPresenter presenter) {
            super(presenter);
        }

        @Override
        public final boolean hidePrimaryButton() {
            return true;
        }

        @Override
        public final void bindContent(View view) {
            setMessage(StringResourcesKt.getLocalizedString(R.string.day_dream_create_tip));
            // The 800 in the title must match the threshold checked in onClick.
            setTitle(String.format(StringResourcesKt.getLocalizedString(R.string.coin_not_enough), Long.valueOf(800L), "Demo Coin"));
            setSecondaryText(StringResourcesKt.getLocalizedString(R.string.create_product_option_confirm));
            int color = view.getContext().getColor(R.color.orangeSoda);
            secondaryButton.setTextColor(color);
            setSecondaryBackground(R.drawable.drawable_dialog_button_oval_gray);
        }
    }
}
