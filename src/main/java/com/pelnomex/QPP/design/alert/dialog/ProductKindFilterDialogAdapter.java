/*
 * Configures a filter dialog in which the user picks product kinds from a two-column grid and
 * applies them to an inventory list. Choices are edited in pendingKinds and copied into
 * appliedKinds only when apply is pressed, which then sends a ProductFilter to inventoryListener
 * and dismisses the dialog. onViewReady must run before any click, because it binds the views,
 * creates kindAdapter and seeds pendingKinds from appliedKinds. VIRTUAL_TREASURE_WITH_TAG is not
 * kept in the working selection: it is stripped when the dialog opens, added back on apply
 * whenever VIRTUAL_TREASURE is chosen, and discounted again by getSelectedCount.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.others.GridSpaceDecoration;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.filter.ProductFilter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.main.inventory.InventoryFilterListener;
import com.pelnomex.QPP.enums.ProductKind;

import java.util.ArrayList;
import java.util.List;
import android.view.LayoutInflater;
import app.dialog.ConfigurableDialogFragment;

public final class ProductKindFilterDialogAdapter extends ConfigurableDialogFragment.DialogConfig {
    /**
     * Lets code holding the adapter run the same button handling as the click listeners set in
     * onViewReady; the view's id picks the apply, close or clear case.
     */
    public static void dispatchClick(ProductKindFilterDialogAdapter target, View view) {
        target.onClick(view);
    }


    /**
     * Kinds shown in the grid, in display order; KindAdapter both binds and counts them, so its
     * size is the number of rows.
     */
    public final List<ProductKind> allKinds;

    /**
     * Kinds used when a filter should cover the whole inventory; the constructor appends
     * VIRTUAL_TREASURE_WITH_TAG to the list getInventoryFilterList returns.
     */
    public final List<ProductKind> inventoryKinds;

    /**
     * Kinds committed by the last apply, including the tagged variant when VIRTUAL_TREASURE is
     * among them; onDismissed leaves it as it is, and it seeds pendingKinds when the view is next
     * created.
     */
    public final ArrayList<ProductKind> appliedKinds = new ArrayList<>();

    /**
     * Working selection changed by row taps and the clear button; it is emptied on dismissal and
     * rebuilt from appliedKinds in onViewReady.
     */
    public final ArrayList<ProductKind> pendingKinds = new ArrayList<>();

    public RecyclerView kindList;
    public Button applyButton;
    public Button clearButton;
    public Button closeButton;
    public KindAdapter kindAdapter;

    /**
     * Gravity.BOTTOM selects the bottom-sheet look (spacing_32 item spacing, spacing_24 side
     * padding, top-rounded background, MATCH_PARENT width in setupSize); every other value gets
     * spacing_16, spacing_20 padding and a fully rounded background.
     */
    public int gravity = Gravity.CENTER;

    public InventoryFilterListener inventoryListener;
    public LinearLayoutCompat backgroundLayout;
    public LinearLayoutCompat contentLayout;

    public ProductKindFilterDialogAdapter(List allKinds, int gravity) {
        this.allKinds = allKinds;
        this.gravity = gravity;

        // The tagged variant is appended so the whole-inventory filter that buildFilter creates
        // includes it as well.
        inventoryKinds = ProductKind.getInventoryFilterList();
        inventoryKinds.add(ProductKind.VIRTUAL_TREASURE_WITH_TAG);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.dialog_filter_product_kind;
    }

    @Override
    public final void onViewReady(View view) {
        // Rebuilds the working selection from the committed one each time the view is created, so
        // edits that were never applied do not reappear.
        pendingKinds.clear();
        pendingKinds.addAll(appliedKinds);
        // The tagged variant is not listed; it follows VIRTUAL_TREASURE when applied
        ProductKind escrow = ProductKind.VIRTUAL_TREASURE_WITH_TAG;
        if (pendingKinds.contains(escrow)) {
            pendingKinds.remove(escrow);
        }

        backgroundLayout = view.findViewById(R.id.base_dialog_background);
        contentLayout = view.findViewById(R.id.base_dialog_lay_widget);
        kindList = view.findViewById(R.id.dialog_filter_kind_list);
        applyButton = view.findViewById(R.id.btn_apply);
        clearButton = view.findViewById(R.id.btn_clear);
        closeButton = view.findViewById(R.id.btn_close);

        int itemSpacing;
        if (gravity == Gravity.BOTTOM) {
            itemSpacing =
                    contentLayout.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_32);
            contentLayout.setPadding(
                    contentLayout.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_24),
                    0,
                    contentLayout.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_24),
                    0);
            backgroundLayout.setBackground(
                    ContextCompat.getDrawable(
                            backgroundLayout.getContext(), R.drawable.bg_color_white_radius_top));
        } else {
            itemSpacing =
                    contentLayout.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_16);
            contentLayout.setPadding(
                    contentLayout.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_20),
                    0,
                    contentLayout.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_20),
                    0);
            backgroundLayout.setBackground(
                    ContextCompat.getDrawable(backgroundLayout.getContext(), R.drawable.bg_color_white_radius));
        }

        // Clear starts enabled only when the seeded selection is non-empty; setChecked keeps it in
        // step after that.
        clearButton.setEnabled(pendingKinds.size() > 0 ? true : false);

        // Rows read pendingKinds when they are bound, so the adapter is attached only after
        // pendingKinds has been seeded above.
        kindList.setLayoutManager(new GridLayoutManager(view.getContext(), 2));
        kindAdapter = new KindAdapter();
        kindList.setAdapter(kindAdapter);
        GridSpaceDecoration decoration = new GridSpaceDecoration(itemSpacing);
        decoration.includeEdge = false;
        kindList.addItemDecoration(decoration);

        applyButton.setOnClickListener(v -> onClick(v));
        clearButton.setOnClickListener(v -> onClick(v));
        closeButton.setOnClickListener(v -> onClick(v));
    }

    /**
     * Apply commits pendingKinds, re-adds VIRTUAL_TREASURE_WITH_TAG when VIRTUAL_TREASURE is
     * chosen and notifies the listener if one is set. Because the apply case has no break, it
     * continues into the close case, so applying also dismisses. Clear only empties the working
     * selection, and nothing reaches the listener until apply is pressed.
     */
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_apply: {
                appliedKinds.clear();
                appliedKinds.addAll(pendingKinds);
                if (appliedKinds.contains(ProductKind.VIRTUAL_TREASURE)) {
                    appliedKinds.add(ProductKind.VIRTUAL_TREASURE_WITH_TAG);
                }
                if (inventoryListener != null) {
                    inventoryListener.applyFilter(ProductFilter.create(appliedKinds));
                }
            }
            // 選擇後要把視窗關閉
            case R.id.btn_close: {
                dismissDialog();
                break;
            }
            case R.id.btn_clear: {
                pendingKinds.clear();
                // Rebinding calls setChecked(false) for each bound row, which unchecks it, hides
                // its icon and disables the clear button.
                kindAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public final int getGravity() {
        return gravity;
    }

    /**
     * The width is MATCH_PARENT for a bottom dialog and screenWidth for any other gravity; the
     * height always wraps the content.
     */
    public final void setupSize(int screenWidth) {
        int dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        int dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

        if (gravity != Gravity.BOTTOM) {
            dialogWidth = screenWidth;
        }
        setSize(
                dialogWidth,
                dialogHeight);
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }

    /**
     * Asks the listener, if one is set, to reset its filter and drops the working selection;
     * appliedKinds is not touched here.
     */
    @Override
    public final void onDismissed() {
        if (inventoryListener != null) {
            inventoryListener.resetFilter();
        }
        pendingKinds.clear();
    }

    /**
     * Grid adapter over allKinds. getItemViewType returns each kind's value, but
     * onCreateViewHolder ignores the type and inflates the same row layout for every kind.
     */
    public class KindAdapter extends SimpleListAdapter<ProductKind> {

        public KindAdapter() {
            setItems(allKinds);
        }

        @Override
        public final int getItemCount() {
            return allKinds.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            return new ProductKindFilterDialogAdapter.KindAdapter.KindViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_filter_product_kind, parent, false));
        }

        @Override
        public final int getItemViewType(int position) {
            return getItem(position).getValue();
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            if (holder instanceof ProductKindFilterDialogAdapter.KindAdapter.KindViewHolder) {
                ProductKindFilterDialogAdapter.KindAdapter.KindViewHolder kindHolder =
                        (ProductKindFilterDialogAdapter.KindAdapter.KindViewHolder) holder;

                ProductKind kind = getItem(position);
                kindHolder.titleView.setText(kind.getDisplayName());
                kindHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(
                        kind.getDrawableRes(), 0, 0, 0);
                // A row is checked when its kind is in pendingKinds, compared by identity, so
                // rebinding after clear or scrolling reflects the current working selection.
                boolean selected = false;
                for (ProductKind tempKind : pendingKinds) {
                    if (tempKind == kind) {
                        selected = true;
                        break;
                    }
                }
                kindHolder.setChecked(selected);
            }
        }

        public final class KindViewHolder extends RecyclerView.ViewHolder {

            public final ImageView iconView;

            public final TextView titleView;

            public KindViewHolder(View itemView) {
                super(itemView);

                iconView = itemView.findViewById(R.id.item_product_kind_ic_selected);
                titleView = itemView.findViewById(R.id.item_product_kind_title);
                itemView.setOnClickListener(v -> onClick(v));
            }

            /**
             * Toggles from the row's current selected state: a selected row is removed from
             * pendingKinds and an unselected one is added, then setChecked updates the row and the
             * clear button. Example: tapping an unchecked row while two kinds are pending makes
             * three, and clear stays enabled.
             */
            private void onClick(View view) {
                ProductKind item = getItem(getAbsoluteAdapterPosition());
                boolean isChecked = titleView.isSelected() ? false : true;
                if (isChecked) {
                    pendingKinds.add(item);
                } else {
                    pendingKinds.remove(item);
                }
                setChecked(isChecked);
            }

            /**
             * Both the title's selected state and the icon's visibility follow the flag; the clear
             * button is re-evaluated from pendingKinds on every call.
             */
            public final void setChecked(boolean checked) {
                titleView.setSelected(checked);
                iconView.setVisibility(checked ? View.VISIBLE : View.GONE);
                clearButton.setEnabled(pendingKinds.size() > 0 ? true : false);
            }
        }
    }

    /**
     * Example: if appliedKinds holds VIRTUAL_TREASURE, VIRTUAL_TREASURE_WITH_TAG and one other
     * kind, its size is 3 and the method returns 2.
     */
    public final int getSelectedCount() {
        int count = appliedKinds.size();
        // VIRTUAL_TREASURE brings VIRTUAL_TREASURE_WITH_TAG along; count them once
        if (appliedKinds.contains(ProductKind.VIRTUAL_TREASURE)) {
            count -= 1;
        }
        return count;
    }

    /**
     * Maps getSelectedCount to a type: 0 or 6 gives TYPE_ALL, 1 gives TYPE_ONLY_ONE, and any other
     * count, for example 2, gives TYPE_LESS_THAN_ALL.
     */
    public final ProductKindFilterDialogAdapter.SelectType getSelectType() {
        ProductKindFilterDialogAdapter.SelectType type;
        int count = getSelectedCount();
        if (count == 0 || count == 6) {
            type = ProductKindFilterDialogAdapter.SelectType.TYPE_ALL;
        } else if (count == 1) {
            type = ProductKindFilterDialogAdapter.SelectType.TYPE_ONLY_ONE;
        } else {
            type = ProductKindFilterDialogAdapter.SelectType.TYPE_LESS_THAN_ALL;
        }
        return type;
    }

    /**
     * An extended filter always uses inventoryKinds. Otherwise the committed kinds are used, and
     * an empty selection falls back to inventoryKinds, so it builds the same filter as an extended
     * one.
     */
    public final ProductFilter buildFilter(boolean isExtendFilter) {
        List list;
        if (isExtendFilter) {
            list = inventoryKinds;
        } else {
            list = appliedKinds;
            if (appliedKinds.size() == 0) {
                list = inventoryKinds;
            }
        }
        return ProductFilter.create(list);
    }

    /**
     * Coarse summary of how many kinds are applied, as returned by getSelectType.
     */
    public enum SelectType {
        TYPE_ALL,
        TYPE_ONLY_ONE,
        TYPE_LESS_THAN_ALL
    }
}
