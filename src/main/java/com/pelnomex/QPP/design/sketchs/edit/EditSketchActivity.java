/*
 * Edits an existing sketch whose id arrives as the long extra "sketch_id". onContentCreated hides
 * the bottom bar and asks the presenter to load the sketch. onSketchLoaded then builds a
 * CreateItemAdapter from that sketch. Editor results and picked photos change the sketch in place
 * and refresh the affected row, and the first such change shows the bottom bar. The top-right
 * button validates the sketch. A valid sketch is written with a SketchWriteTask on the io
 * scheduler and the screen finishes with RESULT_OK; otherwise the screen scrolls to the first
 * incomplete row.
 */
package com.pelnomex.QPP.design.sketchs.edit;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.DescriptionInfo;
import com.pelnomex.QPP.database.bean.products.LinkInfo;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;
import com.pelnomex.QPP.design.alert.dialog.TextInfoDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.CreateItemAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.SimplePhotoPickActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorState;
import com.pelnomex.QPP.design.create.CreateItemHelper;
import com.pelnomex.QPP.enums.Language;
import com.pelnomex.QPP.utils.EditorHelper;
import com.pelnomex.QPP.utils.ProductRules;
import com.pelnomex.QPP.utils.StringResourcesKt;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import io.reactivex.schedulers.Schedulers;
import picker.OptionItem;
import com.pelnomex.QPP.design.create.CreateProductView;
import app.trade2.SketchWriteTask;

public class EditSketchActivity extends SimplePhotoPickActivity<MemberPresenter> implements CreateProductView {
    public static final int ZERO = 0;
    /**
     * Set by the first change and never cleared, so the bottom bar is made visible only once.
     */
    public boolean loadRequested = false;
    public RecyclerViewForLoaded recyclerView;
    public CreateItemAdapter adapter;
    public Sketch sketch;

    public final void startLoading() {
        if (!loadRequested) {
            loadRequested = true;
            setBottomBarVisible(true);
        }
    }

    @Override
    public final void onSketchLoaded(Sketch sketch) {
        this.sketch = sketch;

        // The list and adapter only exist from here on, so the editor, photo and save handlers all
        // assume the sketch has been loaded.
        recyclerView = findViewById(R.id.recycler_view_3);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        adapter = new CreateItemAdapter(presenter);
        recyclerView.setAdapter(adapter);

        adapter.sketch = sketch;
        adapter.setItems(CreateItemHelper.getItemsForSketch(false, sketch));
        adapter.editSketchActivity = this;
    }

    @Override
    public final void onEditorResult(EditorState state) {
        super.onEditorResult(state);
        // state.mode is an EditorKind ordinal, so a mode outside values() throws. The same mode is
        // also the key for the adapter's draft text.
        EditorHelper.EditorKind kind = EditorHelper.EditorKind.values()[state.mode];

        // There are three outcomes. A confirmed edit is written into the sketch, a selection keeps
        // the label only as draft text, and anything else restores the draft from the sketch.
        if (state.state == RESULT_OK) {
            startLoading();

            // The draft is cleared because the confirmed text now lives in the sketch itself.
            adapter.putEditorText(state.mode, "");

            switch (kind) {
                case EDIT_PRODUCT_LINK: {
                    // The picker's current option selects which language's text receives the
                    // label. With no option picked, the label is dropped, but the row is still
                    // refreshed.
                    OptionItem optionItem = adapter.getItemPicker(CreateItemHelper.CreateItem.ITEM_LINK);
                    if (optionItem != null) {
                        LinkInfo linkInfo = sketch.getLinkInfo();
                        Language language = Language.findLanguageByValue(optionItem.value);
                        linkInfo.getTextByLanguage(language).setText(state.label);
                    }
                    adapter.notifyItemChanged(adapter.indexOfItem(CreateItemHelper.CreateItem.ITEM_LINK));
                    break;
                }
                case EDIT_PRODUCT_DIRECTIONS:                   {
                    OptionItem optionItem = adapter.getItemPicker(CreateItemHelper.CreateItem.ITEM_DIRECTIONS);
                    if (optionItem != null) {
                        DescriptionInfo descriptionInfo = sketch.getDescriptionInfo();
                        Language language = Language.findLanguageByValue(optionItem.value);
                        descriptionInfo.getTextByLanguage(language).setText(state.label);

                    }
                    adapter.notifyItemChanged(adapter.indexOfItem(CreateItemHelper.CreateItem.ITEM_DIRECTIONS));
                    break;
                }
            }

        } else if (state.selected) {
            // The label is kept as draft text only; the sketch is untouched and the bottom bar is
            // not shown.
            adapter.putEditorText(state.mode, state.label);

        } else {
            // An abandoned edit shows the stored text for the picked language again. Kinds other
            // than these two are ignored in all three branches.
            switch (kind) {
                case EDIT_PRODUCT_LINK: {
                    CreateItemHelper.CreateItem item = CreateItemHelper.CreateItem.ITEM_LINK;
                    OptionItem optionItem = adapter.getItemPicker(item);
                    if (optionItem != null) {
                        LinkInfo linkInfo = sketch.getLinkInfo();
                        Language language = Language.findLanguageByValue(optionItem.value);
                        adapter.putEditorText(state.mode, linkInfo.getTextByLanguage(language).getText());
                    }
                    break;
                }
                case EDIT_PRODUCT_DIRECTIONS: {
                    CreateItemHelper.CreateItem item = CreateItemHelper.CreateItem.ITEM_DIRECTIONS;
                    OptionItem optionItem = adapter.getItemPicker(item);
                    if (optionItem != null) {
                        DescriptionInfo descriptionInfo = sketch.getDescriptionInfo();
                        Language language = Language.findLanguageByValue(optionItem.value);
                        adapter.putEditorText(state.mode, descriptionInfo.getTextByLanguage(language).getText());
                    }
                    break;
                }
            }
        }
    }


    @Override
    public final int getContentLayoutId() {
        return R.layout.edit_sketch_activity;
    }

    @NonNull
    @Override
    public final String getTitleText() {
        return StringResourcesKt.getLocalizedString(R.string.edit_sketch_activity_string);
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);

        setTabIndex(ZERO);
        setBadgeCount(ZERO);
        resetRightTexts();
        // The bottom bar stays hidden until startLoading runs on the first change.
        setBottomBarVisible(false);

        // A missing extra makes loadSketch receive 0.
        long sketchId = getIntent().getLongExtra("sketch_id", ZERO);

        MemberPresenter mp = presenter;
        mp.loadSketch(sketchId);
    }

    @Override
    public final String getCropFileName() {
        // Crop files are named after the sketch id; the fixed name applies only before the sketch
        // has loaded.
        if (sketch != null) {
            return String.valueOf(sketch.getId());
        }
        return "crop_photo.jpg";
    }

    @Override
    public final int getOutputWidth() {
        // Width and height are both 600, so picked photos come out as 600x600 squares.
        return 600;
    }

    @Override
    public final int getOutputHeight() {
        return 600;
    }

    @Override
    public void onTopLeftButtonPressed(View view) {
        super.onTopLeftButtonPressed(view);

        onBackPressed();
    }

    @Override
    public void onTopRightButtonPressed(View view) {
        super.onTopRightButtonPressed(view);

        if (ProductRules.isSketchValid(sketch)) {
            // If the photo was edited, the sketch is saved at once; otherwise a TextInfoDialog is
            // shown, and only its onCancelClick override saves the sketch and closes the screen.
            if (sketch.getPhoto().isEdited()) {
                // The write runs on an io thread, and the activity finishes without waiting for it
                // to complete.
                Schedulers.io().scheduleDirect(new SketchWriteTask(sketch));
                setResult(Activity.RESULT_OK);
                finish();

            } else {
                DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                request.adapter = new TextInfoDialog(presenter) {
                    @Override
                    public final void onCancelClick(View v) {
                        dismissDialog();

                        // Inside the anonymous dialog, "this" would be the dialog, so the activity
                        // is reached explicitly.
                        EditSketchActivity activity = EditSketchActivity.this;
                        Schedulers.io().scheduleDirect(new SketchWriteTask(activity.sketch));
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                };
                request.show("ImageNotEditDialogAdapter");
            }

        } else {
            // hasPendingInput is set before notifyDataSetChanged, so every row rebinds with the
            // flag on.
            adapter.hasPendingInput = true;

            adapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(adapter.getFirstIncompletePosition());
        }
    }

    @Override
    public final boolean isProductCreation() {
        return true;
    }

    @Override
    public final void onImageLoaded(String path, @NonNull byte[] arr) {
        // The new photo path goes into the sketch, and the ITEM_HEAD row is refreshed.
        startLoading();
        sketch.setPhoto(path);
        int index = adapter.indexOfItem(CreateItemHelper.CreateItem.ITEM_HEAD);
        adapter.notifyItemChanged(index);
    }
}
