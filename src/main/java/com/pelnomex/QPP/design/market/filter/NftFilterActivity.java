/*
 * Lets the user narrow an NFT listing by category and attribute options, then returns RESULT_OK to
 * the caller when the user confirms. On creation it sets up the category picker and the attribute
 * list, then loads the saved filter from NftFilterHolder through an Rx chain that runs on the
 * computation scheduler and delivers on the main thread. showFilter, the NftFilterView callback,
 * stores the filter and renders its selected category; showCategory pushes that filter into the
 * picker, fills the attribute rows and toggles the clear button. Each row lists its chosen options
 * as chips and opens a per-row option dialog. Reset asks for confirmation, then clears the filter
 * and shows the first category.
 */
package com.pelnomex.QPP.design.market.filter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.DeleteAccountSubscriber;
import com.pelnomex.QPP.design.alert.dialog.ActionClickListener;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.trade2.ProductPresenter;
import app.state.NftFilterHolder;
import app.trade.ReceiptFilterApplier;
import app.trade.ReceiptLoader;

import com.google.android.flexbox.FlexboxLayout;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.beans.NftAttribute;
import com.pelnomex.QPP.apis.beans.NftAttributeOption;
import com.pelnomex.QPP.apis.beans.NftCategory;
import com.pelnomex.QPP.beans.filter.NftFilter;
import com.pelnomex.QPP.design.alert.dialog.ActionDialogBase;
import com.pelnomex.QPP.design.alert.dialog.NftFilterDialog;
import com.pelnomex.QPP.design.alert.dialog.SettingAttributeDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.MinTextWatcher;
import com.pelnomex.QPP.design.alert.dialog.MaxTextWatcher;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.enums.AttributeType;
import com.pelnomex.QPP.utils.StringResourcesKt;


import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uiutils.ScreenUtils;
import io.reactivex.internal.operators.flowable.FlowableDoOnEach;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class NftFilterActivity extends ConnectConsoleActivity<MemberPresenter>
        implements NftFilterView {
    /**
     * Zero does two jobs here: a size threshold (more than zero selected options, at least one
     * category) and the "no drawable" resource id passed to
     * setCompoundDrawablesWithIntrinsicBounds.
     */
    public static final int DEFAULT_VALUE = 0x0;
    /**
     * Assigned only in showFilter, yet showCategory, the confirm button and CleanDataDialog all
     * dereference it, so showFilter must run before any of them.
     */
    public NftFilter filter;
    public NftAttributeAdapter attributeAdapter;
    public RecyclerView attributeList;
    public TextView categoryText;
    public Button confirmButton;
    public Button clearButton;
    /**
     * Built once in onContentCreated; showCategory refreshes its filter and selectedIndex every
     * time a category is shown.
     */
    public NftFilterDialog kindPickerDialog;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_selling_attribute_setting;
    }

    @NonNull
    @Override
    public String getTitleText() {
        return StringResourcesKt.getLocalizedString(R.string.SALE_PRODUCT_ENTRUST_TOKEN_FILTER_HINT);
    }

    @Override
    public void showFilter(NftFilter filter) {
        // The filter is stored before showCategory runs because showCategory reads this field, not
        // its argument, to sync the picker.
        this.filter = filter;
        showCategory(filter.getSelectedCategory());
    }

    /**
     * One handler serves the category text, the reset button and the confirm button, switching on
     * the clicked view's id.
     */
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.show_current_attribute_text: {
                // The category text stays selected while the picker is open; the picker's
                // onDismissed override clears it again.
                categoryText.setSelected(true);
                DialogShowRequest request = DialogManager
                        .forActivity((AppCompatActivity) ScreenUtils.findActivity(view.getContext()));
                request.adapter = kindPickerDialog;
                request.show("optionKindPickAdapter");
                break;
            }
            case R.id.reset_button: {
                // Reset only opens a confirmation dialog; the filter is cleared inside
                // CleanDataDialog.
                DialogShowRequest request = DialogManager
                        .forFragmentManager(getSupportFragmentManager());
                request.adapter = new CleanDataDialog(presenter);
                request.show("CheckCleanDataDialogAdapter");
                break;
            }
            case R.id.confirm_button:
                // resolveSelection runs before the result is set and the screen closes, so its
                // changes to the filter are in place when the caller resumes.
                filter.resolveSelection();
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);

        setPageIndex(R.drawable.shape_star_pager3);

        categoryText = findViewById(R.id.show_current_attribute_text);
        attributeList = findViewById(R.id.attribute_list_view);
        confirmButton = findViewById(R.id.confirm_button);
        clearButton = findViewById(R.id.reset_button);

        attributeList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        attributeAdapter = new NftAttributeAdapter();
        attributeList.setAdapter(attributeAdapter);

        // Anonymous subclass whose initializer starts with no category and index 0; showCategory
        // overwrites both with values taken from the filter.
        kindPickerDialog = new NftFilterDialog() {
            {
                selectedCategory = null;
                selectedIndex = 0;
            }

            @Override
            public void onDismissed() {
                // Undoes the highlight that onClick set when the picker was opened.
                categoryText.setSelected(false);
                super.onDismissed();
            }
        };

        // Back-reference so the picker can reach this activity.
        kindPickerDialog.filterActivity = this;

        categoryText.setOnClickListener(this::onClick);
        confirmButton.setOnClickListener(this::onClick);
        clearButton.setOnClickListener(this::onClick);

        // Load the cached filter asynchronously
        ProductPresenter productPresenter = presenter.repository;
        // The loading state is shown before the asynchronous chain is subscribed.
        productPresenter.showViewLoading();
        NftFilterHolder filterHolder = NftFilterHolder.getInstance();
        // An empty filter is created on first use so the holder always has one to load from.
        if (filterHolder.nftFilter == null) {
            filterHolder.nftFilter = NftFilter.create(new ArrayList<>());
        }
        NftFilter savedFilter = filterHolder.nftFilter;
        // The default category name is read here, on the calling thread, and handed to the applier
        // before the chain starts.
        String filterKey = savedFilter.getDefaultCategoryName();
        Flowable source = Flowable.just(savedFilter);
        ReceiptLoader loader = new ReceiptLoader(productPresenter, 1);
        int bufferSize = Flowable.bufferSize();
        // flatMap arguments are the mapper, delayErrors=false (the first error ends the stream),
        // and maxConcurrency and prefetch both set to Flowable.bufferSize().
        Flowable loaded = source.flatMap(loader, false, bufferSize, bufferSize);
        ReceiptFilterApplier applier = new ReceiptFilterApplier(filterKey);
        // FlowableDoOnEach runs the applier on each onNext; the error, complete and
        // after-terminate hooks are no-ops. The chain subscribes on the computation scheduler and
        // delivers to the subscriber on the main thread.
        new FlowableDoOnEach<>(loaded, applier, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteAccountSubscriber(productPresenter));
    }

    /**
     * Syncs the picker with the current filter, shows the category name and its attributes, and
     * enables clear only when the filter has a default category name.
     */
    public void showCategory(NftCategory category) {
        kindPickerDialog.filter = filter;
        // List.indexOf returns -1 when the selected category is not in the list, so the picker can
        // receive -1.
        kindPickerDialog.selectedIndex = filter.getCategories().indexOf(filter.getSelectedCategory());

        categoryText.setText(category.getPickerViewText());
        // Replaces every attribute row with the attributes of the category being shown.
        attributeAdapter.setItems(category.getAttributes());

        clearButton.setEnabled(filter.hasDefaultCategoryName());
    }

    @Override
    public void onTopRightButtonPressed(View view) {
        super.onTopRightButtonPressed(view);
        // The top-right button closes the screen without setting a result.
        finish();
    }

    /**
     * One row per attribute of the shown category, each with a title and a wrap-around strip of
     * selected-option chips.
     */
    public class NftAttributeAdapter extends SimpleListAdapter<NftAttribute> {

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            if (holder instanceof AttributeViewHolder) {
                AttributeViewHolder attributeHolder = (AttributeViewHolder) holder;

                NftAttribute attribute = getItem(position);
                attributeHolder.nameText.setText(attribute.getDisplayName());
                // The attribute is stored as the title's tag so the holder's click handler can
                // read back whichever attribute the recycled row currently shows.
                attributeHolder.nameText.setTag(attribute);
                attributeHolder.bindAttribute(attribute);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_attribute_default, parent, false);
            return new AttributeViewHolder(itemView);
        }

        public final class AttributeViewHolder extends RecyclerView.ViewHolder {
    /**
     * Static forwarder to the holder's private click handler.
     */
    public static void onViewClick(AttributeViewHolder target, View view) {
        target.onClick(view);
    }

            public final TextView nameText;
            public final FlexboxLayout optionsLayout;
            /**
             * One option dialog per row holder, reused across binds; onClick swaps in the tapped
             * attribute's data before showing it.
             */
            public final SettingAttributeDialogAdapter optionDialog;

            public AttributeViewHolder(@NonNull View itemView) {
                super(itemView);

                nameText = itemView.findViewById(R.id.attribute_title_text);
                optionsLayout = itemView.findViewById(R.id.options_layout);

                SettingAttributeDialogAdapter dialogAdapter = new SettingAttributeDialogAdapter();
                // An empty map is in place until the first click replaces it with the attribute's
                // editable options map.
                dialogAdapter.selectionMap = new HashMap<>();
                // The min and max text watchers are tied to this same adapter instance.
                dialogAdapter.minWatcher = new MinTextWatcher(dialogAdapter);
                dialogAdapter.maxWatcher = new MaxTextWatcher(dialogAdapter);
                optionDialog = dialogAdapter;
                // The holder receives change notifications from its dialog.
                optionDialog.changeListener = this;
                nameText.setOnClickListener(this::onClick);
            }

            private void onClick(View view) {
                AppCompatActivity activity = (AppCompatActivity) ScreenUtils.findActivity(view.getContext());

                // Reads the attribute that onBindViewHolder stored in the title's tag.
                NftAttribute attribute = (NftAttribute) view.getTag();
                AttributeType type = attribute.getType();
                // Only WORD and VALUE attributes open the option dialog; any other type ignores
                // the tap.
                switch (type) {
                    case WORD:
                    case VALUE: {
                        optionDialog.selectionMap = attribute.getEditableOptionsMap();
                        optionDialog.attribute = attribute;
                        DialogShowRequest request = DialogManager.forActivity(activity);
                        request.adapter = optionDialog;
                        request.show("SelectSubKindDialog");
                        break;
                    }
                }
            }

            /**
             * The title's end icon depends on the attribute: any selected option gives ic_opened;
             * with none, VALUE gives ic_input and every other type ic_closed. For example, a VALUE
             * attribute with 2 selected options shows ic_opened.
             */
            public void bindAttribute(NftAttribute attribute) {
                AttributeType type = attribute.getType();
                int selectedSize = attribute.getEditableSelectedOptions().size();

                if (selectedSize > DEFAULT_VALUE) {
                    nameText.setCompoundDrawablesWithIntrinsicBounds(DEFAULT_VALUE, DEFAULT_VALUE, R.drawable.ic_opened, DEFAULT_VALUE);
                } else {
                    if (type == AttributeType.VALUE)
                        nameText.setCompoundDrawablesWithIntrinsicBounds(DEFAULT_VALUE, DEFAULT_VALUE, R.drawable.ic_input, DEFAULT_VALUE);
                    else
                        nameText.setCompoundDrawablesWithIntrinsicBounds(DEFAULT_VALUE, DEFAULT_VALUE, R.drawable.ic_closed, DEFAULT_VALUE);
                }

                // Recycled rows still hold the previous attribute's chips, so they are removed
                // before this attribute's chips are added.
                optionsLayout.removeAllViews();
                for (NftAttributeOption option : attribute.getEditableSelectedOptions()) {
                    LayoutInflater inflater = LayoutInflater.from(optionsLayout.getContext());
                    // The chip is inflated with no parent, so its root's layout parameters are not
                    // applied; addView then gives it the FlexboxLayout's default parameters.
                    View optionView = inflater
                            .inflate(R.layout.layout_attribute_option_default,
                                    null,
                                    false);

                    TextView optionText = optionView.findViewById(R.id.option_name);
                    // Each chip carries its option as a tag for its click listener.
                    optionText.setTag(option);
                    optionText.setText(option.getDisplayValue());
                    optionText.setOnClickListener(new ActionClickListener(this, 4));

                    optionsLayout.addView(optionView);
                }
            }
        }
    }

    /**
     * Confirmation dialog for reset; as an inner class it works on the activity's filter and calls
     * the activity's showCategory.
     */
    public final class CleanDataDialog extends ActionDialogBase<MemberPresenter> {

        public CleanDataDialog(@NonNull MemberPresenter presenter) {
            super(presenter);
        }

        @Override
        public void bindContent(View root) {
            setMessage(StringResourcesKt.getLocalizedString(R.string.SALE_PRODUCT_ENTRUST_TOKEN_FILTER_CLEAR_HINT));
            setTitle(StringResourcesKt.getLocalizedString(R.string.SALE_PRODUCT_ENTRUST_TOKEN_FILTER_CLEAR));
            setSecondaryText(StringResourcesKt.getLocalizedString(R.string.DIALOG_BUTTON_COMMON_CANCEL));
            setSecondaryBackground(R.drawable.shape_modal_cancel_button);
            setSecondaryTextColor(R.color.color_cancel_button);
            setPrimaryText(StringResourcesKt.getLocalizedString(R.string.DIALOG_BUTTON_COMMON_CHECK));
            // Primary button background and text color are set with no arguments.
            setPrimaryBackground();
            setPrimaryTextColor();
        }

        @Override
        public boolean isCancelable() {
            // The dialog may be dismissed without choosing either button, which leaves the filter
            // untouched.
            return true;
        }

        @Override
        public boolean hidePrimaryButton() {
            // Both buttons stay visible.
            return false;
        }

        @Override
        public void onCancelClick(View view) {
            // The reset happens in this handler, then the screen shows the first category of the
            // reset filter.
            filter.reset();

            List<NftCategory> categories = filter.getCategories();
            // The size check keeps get(0) from failing when the filter has no categories; in that
            // case the screen keeps its current content.
            if (categories.size() > DEFAULT_VALUE) {
                showCategory(categories.get(DEFAULT_VALUE));
            }

            dismissDialog();
        }
    }
}

