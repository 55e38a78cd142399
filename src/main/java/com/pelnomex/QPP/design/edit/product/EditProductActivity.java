/*
 * Edits one product fetched by its id. The product is requested on a background thread, and rows
 * appear once onProductLoaded receives it. Each RecyclerView row edits one part of the product:
 * the photo, the search flag, the external link, the open button, the questionnaire style, and the
 * per-language link and description texts. Row holders write straight into the shared product and
 * call setBottomBarVisible(true) after a change. Long texts go through EditorActivity and come
 * back in onEditorResult, while editorTexts holds per-editor drafts. The top-right button
 * validates the product and hands it to the presenter; the top-left one asks before leaving when
 * the bottom bar is enabled.
 */
package com.pelnomex.QPP.design.edit.product;

import io.reactivex.android.schedulers.AndroidSchedulers;
import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.DescriptionInfo;
import com.pelnomex.QPP.database.bean.products.ExternalLink;
import com.pelnomex.QPP.database.bean.products.LinkInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Questionnaire;
import com.pelnomex.QPP.database.bean.products.TextData;
import com.pelnomex.QPP.design.alert.dialog.ActionDialog;
import com.pelnomex.QPP.design.alert.dialog.ActionDialogBase;
import com.pelnomex.QPP.design.alert.dialog.EditorOptionsDialog;
import com.pelnomex.QPP.design.alert.dialog.ImageSpanDialog;
import com.pelnomex.QPP.design.alert.dialog.MemberActionDialog;
import com.pelnomex.QPP.design.alert.dialog.PhotoPickDialog;
import com.pelnomex.QPP.design.alert.dialog.PrivacyDialog;
import com.pelnomex.QPP.design.alert.dialog.TermsDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.SimplePhotoPickActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorOptions;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorState;
import com.pelnomex.QPP.enums.Language;
import com.pelnomex.QPP.enums.OpenType;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.EditorHelper;
import com.pelnomex.QPP.utils.ImageViewBackgroundListener;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.widget.PasteAwareEditText;

import io.reactivex.BackpressureStrategy;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.trade2.ProductDetailSource;
import app.trade2.ProductPresenter;
import app.trade2.ProductRequestSubscriber;
import app.trade2.ResultSubscriber;
import app.trade2.QuestionnaireUpdateOnSubscribe;

import app.trade.BasePresenter2;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

import storage.AppContextHolder;
import uiutils.ScreenUtils;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;

import picker.OptionFactory;
import picker.OptionItem;
import picker.OptionPicker;
import android.view.LayoutInflater;
import com.pelnomex.QPP.utils.StringResourcesKt;

public class EditProductActivity extends SimplePhotoPickActivity<MemberPresenter>
        implements EditProductView {

    /**
     * Set to 0 in the static block below, so it is not a compile-time constant, and other classes
     * read it at run time.
     */
    public static final int DEFAULT_ITEM_INDEX;

    static {
        DEFAULT_ITEM_INDEX = 0;
    }

    /**
     * The product under edit. It is null until onProductLoaded runs and is shared by reference
     * with infoAdapter.product, so every row's edits land in the object that
     * onTopRightButtonPressed saves.
     */
    public Product product;
    /**
     * Draft texts per editor, keyed by the EditorHelper.EditorKind ordinal, which is the same
     * number sent as EditorOptions.kind and returned as EditorState.mode. A non-empty entry that
     * differs from the stored text makes the text rows offer EditorOptionsDialog instead of
     * opening the editor directly.
     */
    public HashMap<Integer, String> editorTexts;
    /**
     * Set by the first save tap and never cleared in this class. Once it is true, every row bind
     * calls setExpanded with the inverse of isProductValid.
     */
    public boolean saveRequested = false;
    public EditInfoAdapter infoAdapter;
    public RecyclerView recyclerView;

    /**
     * Only questionnaire products can fail, because they need a questionnaire type other than
     * NONE; every other kind passes. Example: a QUESTIONNAIRE product still at NONE returns false,
     * so a save tap only rebinds the list and never calls the presenter.
     */
    public final boolean isProductValid() {
        switch (product.getKind()) {
            case QUESTIONNAIRE:
                Questionnaire questionnaire = product.getQuestionnaire();
                return questionnaire.getType() != Questionnaire.QuestionnaireType.NONE;
            default:
                break;
        }
        return true;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_edit_product;
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);

        // Resets the screen chrome: first tab, no badge and default right texts, with the bottom
        // bar hidden until a row reports a change.
        setTabIndex(0);
        setBadgeCount(0);

        resetRightTexts();
        setBottomBarVisible(false);

        // Must exist before any row is tapped, since the text rows and onEditorResult read and
        // write it.
        editorTexts = new HashMap<>();

        recyclerView = findViewById(R.id.list_view_edit_product);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter starts without rows; onProductLoaded supplies them through setItems.
        infoAdapter = new EditInfoAdapter();
        recyclerView.setAdapter(infoAdapter);

        // The product id comes from the launching intent; when the extra is absent, 0 is used.
        long productId = getIntent().getLongExtra("product_id", 0);
        ProductPresenter productPresenter = presenter.repository;
        // The detail source runs on the io scheduler and its result is observed on the main
        // thread, so the subscriber may touch views. BUFFER keeps every emitted item until the
        // subscriber takes it.
        Flowable.create(new ProductDetailSource(productPresenter, productId), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductRequestSubscriber(productPresenter, 0));
    }

    @NonNull
    @Override
    public final String getTitleText() {
        // The title is the creation string, matching isProductCreation returning true below.
        int resourceId = R.string.create_product;
        return getLocalizedString(resourceId);
    }

    @Override
    public final int getOutputWidth() {
        // Picked photos are produced at 600 by 600, the same size that ProductImageHolder passes
        // to Glide's override.
        return 600;
    }

    @Override
    public final int getOutputHeight() {
        return 600;
    }

    @Override
    public void onTopLeftButtonPressed(View v) {
        super.onTopLeftButtonPressed(v);

        // When the bottom bar is enabled, the abandon dialog is shown; otherwise the screen just
        // goes back.
        ViewGroup bottomBar = findViewById(R.id.bottom_bar);
        if (bottomBar.isEnabled()) {
            DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
            request.adapter = new AbandonChangesDialog(presenter);
            request.show("AbandonChangesDialogAdapter");
        } else {
            onBackPressed();
        }
    }

    /**
     * Confirmation dialog for leaving. Its cancel action closes the dialog and finishes the
     * activity without saving, while the other button's behaviour is left to ActionDialogBase.
     */
    public final class AbandonChangesDialog extends ActionDialogBase<MemberPresenter> {

        public AbandonChangesDialog(@NonNull MemberPresenter presenter) {
            super(presenter);
        }

        @Override
        public final void onCancelClick(View v) {
            dismissDialog();
            EditProductActivity.this.finish();
        }

        @Override
        public final void bindContent(View view) {
            setMessage(getLocalizedString(R.string.quit_save_edited));
            setTitle(getLocalizedString(R.string.save_edited));
            setSecondaryText(getLocalizedString(R.string.give_up));
            setPrimaryText(getLocalizedString(R.string.continue_edit));
        }
    }

    @Override
    public void onTopRightButtonPressed(View v) {
        super.onTopRightButtonPressed(v);

        // Set before validation so that, even for an invalid product, the rebind below applies
        // setExpanded to every row.
        saveRequested = true;

        // save changes
        if (isProductValid()) {
            ProductPresenter productPresenter = presenter.repository;
            // The loading indicator is shown before either save path starts.
            productPresenter.showViewLoading();
            ProductKind kind = product.getKind();
            switch (kind) {
                case QUESTIONNAIRE:
                    Questionnaire questionnaire = product.getQuestionnaire();
                    // A changed questionnaire type is saved through QuestionnaireUpdateOnSubscribe
                    // in the background, with ResultSubscriber receiving the outcome. The return
                    // skips updateProductInfo on this path.
                    if (questionnaire.isTypeChanged()) {
                        ResultSubscriber subscriber =
                                new ResultSubscriber(productPresenter, product);
                        BasePresenter2.subscribeInBackground(new QuestionnaireUpdateOnSubscribe(questionnaire), subscriber);
                        return;
                    }
                    break;
                default:
                    break;
            }
            // Every other valid product, including a questionnaire whose type is unchanged, goes
            // straight to updateProductInfo.
            productPresenter.updateProductInfo(product);
        } else {
            // For an invalid product nothing is sent. Rebinding all rows with saveRequested true
            // makes onBindViewHolder expand the questionnaire row and show its prompt.
            infoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onEditorResult(EditorState state) {
        super.onEditorResult(state);

        // state.mode is the EditorKind ordinal that the text holders put into options.kind; a
        // value outside the enum's range throws ArrayIndexOutOfBoundsException.
        EditorHelper.EditorKind kind = EditorHelper.EditorKind.values()[state.mode];
        if (state.state == RESULT_OK) {
            // A confirmed edit empties the draft for this editor, so the next tap on that row
            // opens the editor straight away with the stored text.
            editorTexts.put(state.mode, "");
            switch (kind) {
                case EDIT_PRODUCT_DIRECTIONS:
                    // The edited text is written into the TextData of the language currently
                    // selected in that row's picker. When there is no picker, or that language has
                    // no TextData, the text is not stored, but the row is still refreshed.
                    OptionItem option = infoAdapter.getSelectedOption(EditProductType.ITEM_EDIT_DIRECTIONS);
                    if (option != null) {
                        TextData textData = product.getDescription()
                                .getTextByLanguage(Language.findLanguageByValue(option.value));
                        if (textData != null) {
                            textData.setText(state.label);
                        }
                    }
                    infoAdapter.notifyItemChanged(infoAdapter.indexOfItem(EditProductType.ITEM_EDIT_DIRECTIONS));
                    break;
                case EDIT_PRODUCT_LINK:
                    option = infoAdapter.getSelectedOption(EditProductType.ITEM_EDIT_LINK);
                    if (option != null) {
                        TextData textData = product.getLinkInfo()
                                .getTextByLanguage(Language.findLanguageByValue(option.value));
                        if (textData != null) {
                            textData.setText(state.label);
                        }
                    }
                    infoAdapter.notifyItemChanged(infoAdapter.indexOfItem(EditProductType.ITEM_EDIT_LINK));
                    break;
                default:
                    break;
            }
            // Any confirmed result, even from another editor kind, shows the bottom bar.
            setBottomBarVisible(true);
            return;
        }

        // A result that is not confirmed but is marked selected keeps the returned label as a
        // draft. Example: with stored text "abc" and a returned "abcd", editorTexts holds "abcd",
        // so the next tap on that row offers EditorOptionsDialog with both texts.
        if (state.selected) {
            editorTexts.put(state.mode, state.label);
            return;
        }

        // Otherwise the draft is reset to the stored text for the selected language, or "" when it
        // has none, so the next tap opens the editor directly. Without a picker the old draft
        // stays.
        switch (kind) {
            case EDIT_PRODUCT_DIRECTIONS:
                OptionItem option = infoAdapter.getSelectedOption(EditProductType.ITEM_EDIT_DIRECTIONS);
                if (option != null) {
                    TextData textData = product.getDescription()
                            .getTextByLanguage(Language.findLanguageByValue(option.value));
                    editorTexts.put(state.mode, textData != null ? textData.getText() : "");
                }
                break;
            case EDIT_PRODUCT_LINK:
                option = infoAdapter.getSelectedOption(EditProductType.ITEM_EDIT_LINK);
                if (option != null) {
                    TextData textData = product.getLinkInfo()
                            .getTextByLanguage(Language.findLanguageByValue(option.value));
                    editorTexts.put(state.mode, textData != null ? textData.getText() : "");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final boolean isProductCreation() {
        return true;
    }

    /**
     * The picked image's bytes are kept on the product as the upload photo. Rebinding the head row
     * makes ProductImageHolder show them instead of the stored photo.
     */
    @Override
    public final void onImageLoaded(String path, @NonNull byte[] imageData) {
        product.setUploadPhoto(imageData);
        setBottomBarVisible(true);
        infoAdapter.notifyItemChanged(infoAdapter.indexOfItem(EditProductType.ITEM_HEAD));
    }

    /**
     * Builds one holder per EditProductType row. The view type is the enum's value, and
     * onCreateViewHolder maps it back to the enum. Holders are inner classes, so they read and
     * change both this adapter's fields and the activity's state.
     */
    public class EditInfoAdapter extends SimpleListAdapter<EditProductType> {

        /**
         * Same object as the activity's product, set in onProductLoaded before rows are supplied;
         * holders dereference it in bind.
         */
        public Product product;
        /**
         * Created by LinkTextHolder's constructor and null until such a row exists.
         * getSelectedOption reads it so that onEditorResult knows which link language was being
         * edited.
         */
        public OptionPicker linkPicker;
        /**
         * Created by DescriptionTextHolder's constructor and null until such a row exists. It is
         * also the picker consulted for link rows that have no link picker.
         */
        public OptionPicker descriptionPicker;

        @Override
        public final int getItemViewType(int position) {
            return getItem(position).getValue();
        }

        /**
         * Returns the selected option of the picker that applies to the given row type, or null
         * when none applies.
         */
        public final OptionItem getSelectedOption(EditProductType type) {
            switch (type) {
                case ITEM_EDIT_LINK:
                    if (linkPicker != null) {
                        return linkPicker.getSelectedItem();
                    }
                    // without a link picker the description picker is asked
                case ITEM_EDIT_DIRECTIONS:
                    if (descriptionPicker != null) {
                        return descriptionPicker.getSelectedItem();
                    }
                    break;
                default:
                    break;
            }
            return null;
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Three types share item_edit_product_link and two share
            // item_edit_product_select_text; the holder class, not the layout, decides how each
            // row behaves.
            EditProductType type = EditProductType.findTypeByValue(viewType);
            switch (type) {
                case ITEM_CHECK_SEARCH:
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_product_search, parent, false);
                    return new SearchableHolder(view);

                case ITEM_LINK_TYPE:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_product_link, parent, false);
                    return new LinkEditHolder(view);

                case ITEM_KIND:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_product_kind, parent, false);
                    return new ProductKindHolder(view);

                case ITEM_HEAD:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_product_head, parent, false);
                    return new ProductImageHolder(view);

                case ITEM_EDIT_DIRECTIONS:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_product_select_text, parent, false);
                    return new DescriptionTextHolder(view);

                case ITEM_EDIT_LINK:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_product_select_text, parent, false);
                    return new LinkTextHolder(view);

                case ITEM_EDIT_BUTTON:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_product_link, parent, false);
                    return new OpenButtonHolder(view);

                case ITEM_QUESTIONNAIRE_DISPLAY_RESULT:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_product_link, parent, false);
                    return new QuestionnaireHolder(view);

                default:
                    break;
            }
            // Any other type gets an EmptyInfoHolder on a bare View, which hides itself when
            // bound.
            return new EmptyInfoHolder(new View(parent.getContext()));
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                           int position, @NonNull List<Object> payloads) {

            // The position-only bind runs first, then each BaseInfoHolder fills its views from
            // product. Expansion is left alone before the first save tap; after it, every bind
            // sets expansion to !isProductValid(), and only QuestionnaireHolder acts on that.
            onBindViewHolder(holder, position);
            if (holder instanceof BaseInfoHolder) {
                BaseInfoHolder infoHolder = ((BaseInfoHolder) holder);
                infoHolder.bind();
                if (saveRequested) {
                    infoHolder.setExpanded(!isProductValid());
                }
            }
        }

        /**
         * Head row: shows the product photo, name and id, and opens PhotoPickDialog when the photo
         * or the change button is tapped.
         */
        public final class ProductImageHolder extends BaseInfoHolder {
    /**
     * Static entry that runs the holder's private click handling for the given view.
     */
    public static void dispatchClick(ProductImageHolder target, View view) {
        target.onClick(view);
    }


            public final ShapeableImageView photoView;
            public final TextView nameView;
            public final TextView idView;

            public ProductImageHolder(@NonNull View itemView) {
                super(itemView);

                photoView = itemView.findViewById(R.id.image_view_product_photo);
                Button changeButton = itemView.findViewById(R.id.button_change_product_photo);
                nameView = itemView.findViewById(R.id.text_view_prompt);
                idView = itemView.findViewById(R.id.text_view_product_id);

                // The photo and the button share one handler, which matches both ids.
                photoView.setOnClickListener(this::onClick);
                changeButton.setOnClickListener(this::onClick);
            }

            private void onClick(View view) {
                int id = view.getId();
                switch (id) {
                    case R.id.image_view_product_photo:
                    case R.id.button_change_product_photo:
                        DialogShowRequest request = DialogManager.forActivity(EditProductActivity.this);
                        request.adapter = new PhotoPickDialog(presenter);
                        request.show("SelectProductImgDialogAdapter");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public final void bind() {
                // Without a picked image, the product's existing photo is loaded through
                // ProductUtils; otherwise the picked bytes are shown.
                if (product.getUploadPhoto() == null) {
                    ProductUtils.loadProductPhoto(product, photoView);
                } else {
                    byte[] uploadPhoto = product.getUploadPhoto();
                    DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder()
                            .setCrossFadeEnabled(true)
                            .build();
                    // Glide is given the application context, so the request follows the
                    // application's lifecycle rather than this activity's.
                    RequestBuilder<Drawable> builder = Glide.with(AppContextHolder.context).load(uploadPhoto);
                    ImageViewBackgroundListener listener = new ImageViewBackgroundListener(photoView);
                    builder.listener(listener);
                    builder.transition(DrawableTransitionOptions.withCrossFade(factory));
                    // A thumbnail at a tenth of the size appears first and cross-fades into the
                    // 600-pixel circle-cropped image, which matches getOutputWidth.
                    builder.thumbnail(0.1f);
                    builder.override(600);
                    // The signature is the current time, so each bind gets a new cache key and a
                    // newly picked byte array is never replaced by an earlier cached result.
                    builder.signature(new ObjectKey(String.valueOf(System.currentTimeMillis())));
                    builder.transform(new CircleCrop());
                    builder.placeholder(R.drawable.icon_group_default);
                    builder.error(R.drawable.icon_group_default);
                    builder.into(photoView);
                }
                String name = product.getName();
                nameView.setText(name);

                // The id is passed as a String so that MessageFormat does not group its digits. Id
                // 12345 shows as the id label followed by "12345", whereas passing the long would
                // give "12,345" in an English locale.
                String idTitleFormat = "{0}{1}";
                String idTitle = MessageFormat.format(idTitleFormat,
                        getLocalizedString(R.string.id_title),
                        String.valueOf(product.getId()));
                idView.setText(idTitle);
            }
        }

        public final class ProductKindHolder extends BaseInfoHolder {

            public final TextView kindView;

            public ProductKindHolder(@NonNull View itemView) {
                super(itemView);

                kindView = itemView.findViewById(R.id.text_view_product_type);
            }

            @Override
            public final void bind() {
                // The kind icon sits at the text's start edge, and the other three compound
                // drawables are cleared.
                int iconResId = product.getDisplayIconResForInfo();
                kindView.setCompoundDrawablesRelativeWithIntrinsicBounds(iconResId, 0, 0, 0);
                kindView.setText(product.getDisplayKindValueForInfo());
            }
        }

        /**
         * Search-visibility row: a two-button radio group mirrors product.isSearchable and writes
         * changes back, and tapping the title shows TermsDialog.
         */
        public final class SearchableHolder extends BaseInfoHolder
                implements RadioGroup.OnCheckedChangeListener {
    public static void dispatchClick(SearchableHolder target, View view) {
        target.onClick(view);
    }


            public final RadioGroup radioGroup;

            public SearchableHolder(@NonNull View view) {
                super(view);

                TextView titleView = view.findViewById(R.id.text_view_prompt);
                radioGroup = view.findViewById(R.id.radio_group_product_search);
                titleView.setText(getLocalizedString(R.string.can_search_title));
                radioGroup.setOnCheckedChangeListener(this);
                titleView.setOnClickListener(this::onClick);
            }

            private void onClick(View view) {
                // The activity is taken from the view's context rather than from the outer
                // instance.
                AppCompatActivity activity = (AppCompatActivity) ScreenUtils.getActivity(view.getContext());
                DialogShowRequest request = DialogManager.forActivity(activity);
                request.adapter = new TermsDialog(presenter);
                request.show("QuestionCanSearchDialogAdapter");
            }

            @Override
            public final void bind() {
                // bind checks the matching button. When that changes the checked id, RadioGroup
                // calls onCheckedChanged, which writes the same value back and shows the bottom
                // bar.
                int valueId = product.isSearchable()
                        ? R.id.radio_button_can_search : R.id.radio_button_cannot_search;
                radioGroup.check(valueId);
            }

            @Override
            public final void onCheckedChanged(RadioGroup group, int checkedId) {
                // True only for the can-search button; any other id, including -1 when the group
                // is cleared, stores false.
                product.setSearchable(checkedId == R.id.radio_button_can_search);
                setBottomBarVisible(true);
            }
        }

        /**
         * Questionnaire style row: a picker of questionnaire types, plus a prompt that is shown
         * while the row is expanded. It is the only holder here that overrides setExpanded, so it
         * carries the highlight after an invalid save.
         */
        public final class QuestionnaireHolder extends BaseInfoHolder
                implements OptionPicker.OptionListener {

            public final OptionPicker pickMenu;
            public final TextView displayView;
            public final TextView promptView;

            public QuestionnaireHolder(@NonNull View itemView) {
                super(itemView);

                displayView = itemView.findViewById(R.id.text_view_type_title);
                TextView titleView = itemView.findViewById(R.id.text_view_prompt);
                promptView = itemView.findViewById(R.id.text_view_select_hint);
                // The title gets 16 dp of top padding, converted to pixels, and loses its compound
                // drawables.
                titleView.setPadding(0, ScreenUtils.dpToPx(itemView.getContext(), 16.0), 0, 0);
                titleView.setText(R.string.set_display_style);
                titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                promptView.setText(getLocalizedString(R.string.click_select_style));
                displayView.setText(getLocalizedString(R.string.click_select_style));
                displayView.setOnClickListener(this::onClick);

                pickMenu = new OptionPicker();
                pickMenu.listener = this;
                pickMenu.options = OptionFactory.questionnaireTypeOptions();
            }

            private void onClick(View v) {
                AppCompatActivity activity = (AppCompatActivity) ScreenUtils.getActivity(v.getContext());
                switch (v.getId()) {
                    case R.id.text_view_type_title:
                        // An expanded row is collapsed before the picker opens.
                        if (displayView.isSelected()) {
                            setExpanded(false);
                        }
                        DialogShowRequest request = DialogManager.forActivity(activity);
                        request.adapter = pickMenu;
                        request.show("SelectOptionPickerAdapter");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public final void setExpanded(boolean expand) {
                // Expansion shows through the selected state of the type text and the visibility
                // of the prompt.
                displayView.setSelected(expand);
                promptView.setVisibility(expand ? View.VISIBLE : View.GONE);
            }

            @Override
            public final void bind() {
                Questionnaire.QuestionnaireType type = product.getQuestionnaire().getType();
                int selectedValue = type.getValue();
                // The position is found by the type's value here, whereas the link and open-button
                // rows use the value or the ordinal directly as the position.
                int position = pickMenu.indexOfValue(selectedValue);
                pickMenu.selectPosition(position);
                displayView.setText(type.getTitle());
            }

            @Override
            public final void onOptionSelected(@NonNull OptionItem option) {
                Questionnaire questionnaire = product.getQuestionnaire();
                Questionnaire.QuestionnaireType selectedType =
                        Questionnaire.QuestionnaireType.findTypeByValue(option.value);
                // Choosing the current type again changes nothing. A new type is stored and this
                // row is rebound; after a failed save, that rebind re-checks isProductValid, so
                // picking a type other than NONE collapses the prompt.
                if (selectedType != questionnaire.getType()) {
                    displayView.setText(selectedType.getTitle());
                    questionnaire.setType(selectedType);
                    infoAdapter.notifyItemChanged(
                            infoAdapter.indexOfItem(EditProductType.ITEM_QUESTIONNAIRE_DISPLAY_RESULT));
                    setBottomBarVisible(true);
                }
            }
        }

        /**
         * External link row: the picker selects the link type. The web fields show only for
         * WEBSITE and the app fields only for APP, and every field writes through a LinkUrlWatcher
         * into the product's ExternalLink.
         */
        public final class LinkEditHolder extends BaseInfoHolder
                implements OptionPicker.OptionListener {

            public final TextView typeTitleView;
            public final OptionPicker pickMenu;
            public final LinearLayoutCompat webUrlContainer;
            public final LinearLayoutCompat appContainer;
            public final PasteAwareEditText webUrlValue;
            public final PasteAwareEditText generalValue;
            public final PasteAwareEditText androidValue;
            public final PasteAwareEditText iosValue;
            public final PasteAwareEditText schemeValue;

            public LinkEditHolder(@NonNull View view) {
                super(view);

                typeTitleView = view.findViewById(R.id.text_view_type_title);
                webUrlContainer = view.findViewById(R.id.linear_layout_web_url);
                appContainer = view.findViewById(R.id.linear_layout_app_container);
                TextView promptView = view.findViewById(R.id.text_view_prompt);
                webUrlValue = view.findViewById(R.id.edit_text_web_url);
                generalValue = view.findViewById(R.id.edit_text_android_general);
                androidValue = view.findViewById(R.id.edit_text_android_link);
                iosValue = view.findViewById(R.id.edit_text_ios_link);
                schemeValue = view.findViewById(R.id.edit_text_app_scheme);
                TextView titleView = view.findViewById(R.id.text_view_link_help);

                promptView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // Each watcher tells fields apart by the edit text's view id, so these ids must
                // match the cases in afterTextChanged.
                webUrlValue.addTextChangedListener(new LinkUrlWatcher(webUrlValue));
                generalValue.addTextChangedListener(new LinkUrlWatcher(generalValue));
                androidValue.addTextChangedListener(new LinkUrlWatcher(androidValue));
                iosValue.addTextChangedListener(new LinkUrlWatcher(iosValue));
                schemeValue.addTextChangedListener(new LinkUrlWatcher(schemeValue));
                promptView.setText(getLocalizedString(R.string.link_type_prompt));
                typeTitleView.setText(ExternalLink.LinkType.NONE.getDisplayValue());
                typeTitleView.setOnClickListener(this::onClick);
                titleView.setOnClickListener(this::onClick);

                pickMenu = new OptionPicker();
                pickMenu.listener = this;

                // Guarded because holders read the adapter's product, which is null before
                // onProductLoaded; the title and container visibility follow the stored link type.
                if (product != null) {
                    ExternalLink link = product.getLinkInfo().getExternalLink();
                    ExternalLink.LinkType linkType = link.getType();
                    typeTitleView.setText(linkType.getDisplayValue());
                    webUrlContainer.setVisibility(linkType == ExternalLink.LinkType.WEBSITE
                            ? View.VISIBLE : View.GONE);
                    appContainer.setVisibility(linkType == ExternalLink.LinkType.APP
                            ? View.VISIBLE : View.GONE);
                }
            }

            private void onClick(View v) {
                switch (v.getId()) {
                    case R.id.text_view_type_title:
                        DialogShowRequest request = DialogManager.forActivity(EditProductActivity.this);
                        request.adapter = pickMenu;
                        request.show("SelectOptionPickerAdapter");
                        break;

                    case R.id.text_view_link_help:
                        request = DialogManager.forActivity(EditProductActivity.this);
                        request.adapter = new ActionDialog(presenter);
                        request.show("QuestionAndroidDialogAdapter");
                        break;

                    default:
                        break;
                }
            }

            @Override
            public final void bind() {
                // The options are rebuilt on every bind.
                ArrayList<OptionItem> items = OptionFactory.externalLinkOptions();
                pickMenu.options = items;

                ExternalLink link = product.getLinkInfo().getExternalLink();
                ExternalLink.LinkType type = link.getType();
                // Only the fields of the current type are filled. Each setText fires that field's
                // watcher, which stores the same value back and shows the bottom bar.
                switch (type) {
                    case WEBSITE:
                        webUrlValue.setText(link.getWebUrl());
                        break;

                    case APP:
                        generalValue.setText(link.getPackageName());
                        androidValue.setText(link.getDownloadLinkUrl());
                        iosValue.setText(link.getIosAppID());
                        schemeValue.setText(link.getUrlScheme());
                        break;

                    default:
                        break;
                }
                // The picker position is taken to be the link type's value, so externalLinkOptions
                // must list the types in value order.
                pickMenu.selectPosition(type.getValue());
            }

            @Override
            public final void onOptionSelected(@NonNull OptionItem option) {
                typeTitleView.setText(option.getLabel());
                ExternalLink.LinkType selectedType = ExternalLink.LinkType.findTypeByValue(option.value);
                webUrlContainer.setVisibility(selectedType == ExternalLink.LinkType.WEBSITE
                        ? View.VISIBLE : View.GONE);
                appContainer.setVisibility(selectedType == ExternalLink.LinkType.APP
                        ? View.VISIBLE : View.GONE);

                // The type is stored as its value. The language text row is then rebound, not this
                // one.
                product.getExternalLink().setType(selectedType.getValue());

                infoAdapter.notifyItemChanged(infoAdapter.indexOfItem(EditProductType.ITEM_EDIT_LINK));
                setBottomBarVisible(true);
            }

            /**
             * Copies every change of one edit text into the matching ExternalLink property and
             * shows the bottom bar; the other two callbacks do nothing.
             */
            public final class LinkUrlWatcher implements TextWatcher {

                public final PasteAwareEditText editText;

                public LinkUrlWatcher(PasteAwareEditText editText) {
                    this.editText = editText;
                }

                @Override
                public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public final void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public final void afterTextChanged(Editable s) {
                    // Empty text is stored as "", not as null.
                    String valueText = s.toString();
                    ExternalLink link = product.getLinkInfo().getExternalLink();
                    switch (editText.getId()) {
                        case R.id.edit_text_app_scheme:
                            link.setUrlScheme(valueText);
                            break;

                        case R.id.edit_text_web_url:
                            link.setWebUrl(valueText);
                            break;

                        case R.id.edit_text_android_general:
                            link.setPackageName(valueText);
                            break;

                        case R.id.edit_text_ios_link:
                            link.setIosAppID(valueText);
                            break;

                        case R.id.edit_text_android_link:
                            link.setDownloadLink(valueText);
                            break;

                        default:
                            break;
                    }
                    setBottomBarVisible(true);
                }
            }
        }

        /**
         * Open-button row: a picker of OpenType values stored on product.getOpenButtonInfo();
         * tapping the prompt shows ImageSpanDialog.
         */
        public final class OpenButtonHolder extends BaseInfoHolder
                implements OptionPicker.OptionListener {
    /**
     * Static entry that runs the holder's private click handling for the given view.
     */
    public static void dispatchClick(OpenButtonHolder target, View view) {
        target.onClick(view);
    }


            public final OptionPicker pickMenu;
            public final TextView displayView;

            public OpenButtonHolder(@NonNull View itemView) {
                super(itemView);

                displayView = itemView.findViewById(R.id.text_view_type_title);
                TextView titleView = itemView.findViewById(R.id.text_view_prompt);
                titleView.setText(R.string.jump_button_style);
                // OPEN_APP is the shown default until a product is available.
                displayView.setText(OpenType.OPEN_APP.getDisplayName());
                displayView.setOnClickListener(this::onClick);
                titleView.setOnClickListener(this::onClick);

                pickMenu = new OptionPicker();
                pickMenu.listener = this;

                if (product != null) {
                    displayView.setText(product.getOpenButtonInfo().getType().getDisplayName());
                }
            }

            private void onClick(View v) {
                switch (v.getId()) {
                    case R.id.text_view_type_title:
                        DialogShowRequest request = DialogManager.forActivity(EditProductActivity.this);
                        request.adapter = pickMenu;
                        request.show("SelectOptionPickerAdapter");
                        break;

                    case R.id.text_view_prompt:
                        request = DialogManager.forActivity(EditProductActivity.this);
                        request.adapter = new ImageSpanDialog(presenter);
                        request.show("QuestionWebButtonDialogAdapter");
                        break;

                    default:
                        break;
                }
            }

            @Override
            public final void bind() {
                ArrayList<OptionItem> items = OptionFactory.openButtonOptions();
                pickMenu.options = items;
                // Here the position is the OpenType ordinal, so openButtonOptions must follow the
                // enum's declaration order.
                pickMenu.selectPosition(product.getOpenButtonInfo().getType().ordinal());
            }

            @Override
            public final void onOptionSelected(@NonNull OptionItem option) {
                displayView.setText(option.getLabel());
                // Only this row's text and the product change; no other row is rebound.
                product.getOpenButtonInfo().setType(OpenType.findTypeByValue(option.value));

                setBottomBarVisible(true);
            }
        }

        /**
         * Per-language link text row: languageView opens linkPicker over the link's languages,
         * valueView opens the editor for the selected language's text, and defaultView makes that
         * language the default.
         */
        public final class LinkTextHolder extends BaseInfoHolder
                implements OptionPicker.OptionListener {

            public final TextView languageView;
            public final TextView valueView;
            public final TextView defaultView;

            public LinkTextHolder(@NonNull View view) {
                super(view);

                TextView titleView = view.findViewById(R.id.text_view_prompt_title);
                languageView = view.findViewById(R.id.text_view_language_title);
                valueView = view.findViewById(R.id.text_view_text_value);
                defaultView = view.findViewById(R.id.text_view_set_default);

                titleView.setText(getLocalizedString(R.string.get_resources_language));
                languageView.setText("");
                valueView.setText(getLocalizedString(R.string.click_select_set));
                languageView.setOnClickListener(this::onClick);
                valueView.setOnClickListener(this::onClick);
                defaultView.setOnClickListener(this::onClick);
                titleView.setOnClickListener(this::onClick);

                // Stored on the adapter, not on the holder, so that onEditorResult can find the
                // selected language through getSelectedOption; a link row created later replaces
                // it.
                linkPicker = new OptionPicker();
                linkPicker.listener = this;

                // Preselects the default language's position in the link's text list. The loop
                // does not stop at the first match, so with duplicate languages the last one wins.
                if (product != null) {
                    LinkInfo linkInfo = product.getLinkInfo();
                    if (linkInfo != null) {
                        Language language = linkInfo.getDefaultLanguage();
                        if (language != null) {
                            List<TextData> texts = linkInfo.getTexts();
                            for (int position = 0; position < texts.size(); position++) {
                                TextData textData = texts.get(position);
                                if (language == textData.getLanguage()) {
                                    linkPicker.selectPosition(position);
                                }
                            }
                        }
                    }
                }
            }

            private void onClick(View v) {
                LinkInfo linkInfo = product.getLinkInfo();
                switch (v.getId()) {
                    case R.id.text_view_prompt_title:
                        DialogShowRequest request = DialogManager.forActivity(EditProductActivity.this);
                        request.adapter = new PrivacyDialog(presenter);
                        request.show("QuestionLanguageDialogAdapter");
                        break;

                    case R.id.text_view_text_value:
                        // Compares the draft cached for EDIT_PRODUCT_LINK with the stored text of
                        // the selected language. Example: stored "abc" and draft "abcd" show
                        // EditorOptionsDialog with both, while a draft of "" or "abc" opens
                        // EditorActivity on "abc".
                        OptionItem selectedItem = linkPicker.getSelectedItem();
                        Language selectedLanguage = Language.findLanguageByValue(selectedItem.value);
                        TextData textData = linkInfo.getTextByLanguage(selectedLanguage);
                        String text = textData == null ? "" : textData.getText();
                        EditorHelper.EditorKind kind = EditorHelper.EditorKind.EDIT_PRODUCT_LINK;
                        String cacheText = editorTexts.get(kind.ordinal());
                        EditorOptions options = EditorHelper.createOptions(kind);
                        options.title = selectedLanguage.getDisplayTitle();
                        // kind.ordinal() comes back as EditorState.mode, which onEditorResult
                        // turns back into the EditorKind.
                        options.kind = kind.ordinal();
                        if (!TextUtils.isEmpty(cacheText) && !cacheText.equals(text)) {
                            request = DialogManager.forFragmentManager(getSupportFragmentManager());
                            request.adapter = new EditorOptionsDialog(options, text, cacheText);
                            request.show("EditorModifiedDialogAdapter");
                        } else {
                            options.text = text;
                            EditorActivity.launch(EditProductActivity.this, options, Boolean.FALSE);

                        }
                        break;

                    case R.id.text_view_language_title:
                        List<TextData> texts = linkInfo.getTexts();
                        // The picker opens only when the link has texts. languageView stays
                        // selected until onOptionSelected clears it.
                        if (texts != null && texts.size() != 0) {
                            languageView.setSelected(true);
                            request = DialogManager.forActivity(EditProductActivity.this);
                            request.adapter = linkPicker;
                            request.show("SelectOptionPickerAdapter");
                        }
                        break;

                    case R.id.text_view_set_default:
                        selectedItem = linkPicker.getSelectedItem();
                        selectedLanguage = Language.findLanguageByValue(selectedItem.value);
                        // The selected language becomes the default, the row is rebound, and the
                        // button hides because the selection is now the default.
                        linkInfo.setDefaultLanguage(selectedLanguage);
                        infoAdapter.notifyItemChanged(infoAdapter.indexOfItem(EditProductType.ITEM_EDIT_LINK));

                        v.setVisibility(View.GONE);
                        setBottomBarVisible(true);
                        break;

                    default:
                        break;
                }
            }

            @Override
            public final void bind() {
                LinkInfo linkInfo = product.getLinkInfo();
                // The options are rebuilt from the link's texts on every bind. The selected item's
                // language decides which text is shown, with the click-to-set hint when that text
                // is missing or empty.
                linkPicker.options = OptionFactory.linkOptions(linkInfo);

                OptionItem selectedItem = linkPicker.getSelectedItem();
                Language selectedLanguage = Language.findLanguageByValue(selectedItem.value);
                TextData textData = linkInfo.getTextByLanguage(selectedLanguage);
                String text = textData == null ? "" : textData.getText();
                if (TextUtils.isEmpty(text)) {
                    text = getLocalizedString(R.string.click_select_set);
                }
                valueView.setText(text);
                languageView.setText(selectedItem.getLabel());
            }

            @Override
            public final void onOptionSelected(@NonNull OptionItem option) {
                // Shows the make-default button only for a language other than the current
                // default. It also resets the draft to that language's stored text, so the next
                // value tap opens the editor directly, and marks the option checked when the
                // language has text.
                LinkInfo linkInfo = product.getLinkInfo();
                Language defaultLanguage = linkInfo.getDefaultLanguage();
                Language language = Language.findLanguageByValue(option.value);
                defaultView.setVisibility((defaultLanguage != language)
                        ? View.VISIBLE : View.GONE);

                TextData displayText = linkInfo.getTextByLanguage(Language.findLanguageByValue(option.value));
                String text = displayText == null ? "" : displayText.getText();
                editorTexts.put(EditorHelper.EditorKind.EDIT_PRODUCT_LINK.ordinal(), text);
                option.checked = !TextUtils.isEmpty(text);
                languageView.setText(option.getLabel());
                infoAdapter.notifyItemChanged(infoAdapter.indexOfItem(EditProductType.ITEM_EDIT_LINK));
                setBottomBarVisible(true);

                languageView.setSelected(false);
            }
        }

        /**
         * Per-language description row, built like LinkTextHolder but working on
         * product.getDescription(), descriptionPicker, EDIT_PRODUCT_DIRECTIONS and the
         * click-to-add hint.
         */
        public final class DescriptionTextHolder extends BaseInfoHolder
                implements OptionPicker.OptionListener {
    /**
     * Static entry that runs the holder's private click handling for the given view.
     */
    public static void handleClick(DescriptionTextHolder target, View view) {
        target.onClick(view);
    }


            public final TextView languageView;
            public final TextView valueView;
            public final TextView defaultView;

            public DescriptionTextHolder(@NonNull View view) {
                super(view);

                TextView titleView = view.findViewById(R.id.text_view_prompt_title);
                languageView = view.findViewById(R.id.text_view_language_title);
                valueView = view.findViewById(R.id.text_view_text_value);
                defaultView = view.findViewById(R.id.text_view_set_default);

                titleView.setText(getLocalizedString(R.string.product_contact_intro));
                languageView.setText("");
                valueView.setText(getLocalizedString(R.string.click_add));
                languageView.setOnClickListener(this::onClick);
                valueView.setOnClickListener(this::onClick);
                defaultView.setOnClickListener(this::onClick);
                titleView.setOnClickListener(this::onClick);

                // Stored on the adapter so that getSelectedOption, and through it onEditorResult,
                // see the description language selection.
                descriptionPicker = new OptionPicker();
                descriptionPicker.listener = this;

                if (product != null) {
                    DescriptionInfo description = product.getDescription();
                    if (description != null) {
                        Language language = description.getDefaultLanguage();
                        if (language != null) {
                            List<TextData> texts = description.getTexts();
                            for (int position = 0; position < texts.size(); position++) {
                                TextData textData = texts.get(position);
                                if (language == textData.getLanguage()) {
                                    descriptionPicker.selectPosition(position);
                                }
                            }
                        }
                    }
                }
            }

            private void onClick(View v) {
                DescriptionInfo description = product.getDescription();
                switch (v.getId()) {
                    case R.id.text_view_prompt_title:
                        DialogShowRequest request = DialogManager.forActivity(EditProductActivity.this);
                        request.adapter = new PrivacyDialog(presenter);
                        request.show("QuestionLanguageDialogAdapter");
                        break;

                    case R.id.text_view_text_value:
                        OptionItem selectedItem = descriptionPicker.getSelectedItem();
                        Language selectedLanguage = Language.findLanguageByValue(selectedItem.value);
                        TextData textData = description.getTextByLanguage(selectedLanguage);
                        String text = textData == null ? "" : textData.getText();
                        EditorHelper.EditorKind kind = EditorHelper.EditorKind.EDIT_PRODUCT_DIRECTIONS;
                        String cacheText = editorTexts.get(kind.ordinal());

                        EditorOptions options = EditorHelper.createOptions(kind);
                        options.title = selectedLanguage.getDisplayTitle();
                        options.kind = kind.ordinal();
                        // A non-empty draft that differs from the stored text offers a choice
                        // between the two; otherwise the editor opens on the stored text, or on ""
                        // when the language has none.
                        if (!TextUtils.isEmpty(cacheText) && !cacheText.equals(text)) {
                            request = DialogManager.forFragmentManager(getSupportFragmentManager());
                            request.adapter = new EditorOptionsDialog(options, text, cacheText);
                            request.show("EditorModifiedDialogAdapter");
                        } else {
                            options.text = text;
                            EditorActivity.launch(EditProductActivity.this, options, Boolean.FALSE);

                        }
                        break;

                    case R.id.text_view_language_title:
                        List<TextData> texts = description.getTexts();
                        if (texts != null && texts.size() != 0) {
                            languageView.setSelected(true);
                            request = DialogManager.forActivity(EditProductActivity.this);
                            request.adapter = descriptionPicker;
                            request.show("SelectOptionPickerAdapter");
                        }
                        break;

                    case R.id.text_view_set_default:
                        // Makes the selected language the description's default, rebinds the row
                        // and hides the button.
                        selectedItem = descriptionPicker.getSelectedItem();
                        selectedLanguage = Language.findLanguageByValue(selectedItem.value);
                        description.setDefaultLanguage(selectedLanguage);
                        infoAdapter.notifyItemChanged(infoAdapter.indexOfItem(EditProductType.ITEM_EDIT_DIRECTIONS));

                        v.setVisibility(View.GONE);
                        setBottomBarVisible(true);
                        break;

                    default:
                        break;
                }
            }

            @Override
            public final void bind() {
                DescriptionInfo description = product.getDescription();
                descriptionPicker.options = OptionFactory.directionOptions(description);

                OptionItem selectedItem = descriptionPicker.getSelectedItem();
                Language selectedLanguage = Language.findLanguageByValue(selectedItem.value);
                TextData textData = description.getTextByLanguage(selectedLanguage);
                String text = textData == null ? "" : textData.getText();
                if (TextUtils.isEmpty(text)) {
                    text = getLocalizedString(R.string.click_add);
                }
                valueView.setText(text);
                languageView.setText(selectedItem.getLabel());
            }

            @Override
            public final void onOptionSelected(@NonNull OptionItem option) {
                // Same rule as the link row: the default button shows only for a non-default
                // language, the draft is reset to the stored text, and the option is checked when
                // text exists.
                DescriptionInfo description = product.getDescription();
                Language defaultLanguage = description.getDefaultLanguage();
                Language language = Language.findLanguageByValue(option.value);
                defaultView.setVisibility((defaultLanguage != language)
                        ? View.VISIBLE : View.GONE);

                TextData displayText = description.getTextByLanguage(Language.findLanguageByValue(option.value));
                String text = displayText == null ? "" : displayText.getText();
                editorTexts.put(EditorHelper.EditorKind.EDIT_PRODUCT_DIRECTIONS.ordinal(), text);
                option.checked = !TextUtils.isEmpty(text);
                languageView.setText(option.getLabel());
                infoAdapter.notifyItemChanged(infoAdapter.indexOfItem(EditProductType.ITEM_EDIT_DIRECTIONS));
                setBottomBarVisible(true);

                languageView.setSelected(false);
            }
        }

        /**
         * Common base of all row holders: bind fills the views from the product, and setExpanded
         * does nothing unless overridden.
         */
        public abstract static class BaseInfoHolder extends RecyclerView.ViewHolder {

            public BaseInfoHolder(View itemView) {
                super(itemView);
            }

            public abstract void bind();

            public void setExpanded(boolean expand) {
            }
        }
    }

    /**
     * Both references are set before setItems, because every holder's bind reads product.
     */
    @Override
    public final void onProductLoaded(Product product) {
        this.product = product;
        infoAdapter.product = product;
        infoAdapter.setItems(EditProductType.createList(product));
    }

    /**
     * Shows the error's message; the dialog's cancel action closes the screen.
     */
    @Override
    public final void onLoadError(DexException error) {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new MemberActionDialog(presenter, error.getDefineMessage()) {
            @Override
            public final void onCancelClick(View v) {
                dismissDialog();
                EditProductActivity.this.finish();
            }
        };
        request.show("EditProductStateDialogAdapter");
    }

    /**
     * After a save, the dialog's cancel action returns RESULT_OK to the caller and finishes the
     * activity.
     */
    @Override
    public final void onSaveSuccess() {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new MemberActionDialog(presenter) {
            @Override
            public final void onCancelClick(View v) {
                dismissDialog();
                EditProductActivity activity = EditProductActivity.this;
                activity.setResult(RESULT_OK);
                activity.finish();
            }
        };
        request.show("EditProductStateDialogAdapter");
    }
}
