/*
 * Lets the user pick usable vouchers for one product and pass them on for use. initViews reads the
 * arguments and wires the views. setupViews asks the presenter's repository for the first page of
 * USABLE tags, and the list's loading listener asks for later pages; results arrive through the
 * TagsCallback methods. The fragment and its inner adapter share the selection state: each
 * Voucher's selected flag plus selectedVouchers, keyed by list position and capped at
 * maxSelectable. Confirm hands the selected vouchers to a VoucherDialogItem shown under the
 * "VoucherUse" tag, the same tag the close button and error dialog dismiss.
 */
package com.pelnomex.QPP.design.alert.dialog.usevoucher.list.physical;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.StatusView;
import app.callbacks.BaseFragment;
import app.callbacks.TagsCallback;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

import com.raltarex.others.DividerItemDecoration;
import com.raltarex.widget.EmptyView;
import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.alert.dialog.usevoucher.list.hidden.ViewUpdateRunnable;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.design.alert.dialog.ErrorDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.StringResourcesKt;

import voucher.VoucherDialogItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.view.LayoutInflater;
import androidx.core.content.ContextCompat;

public class PhysicalVoucherSelectFragment extends BaseFragment<MemberPresenter> implements StatusView, TagsCallback {
    public ImageView closeButton, selectAllButton;
    public TextView countText, clearButton;
    public Button confirmButton;
    public RecyclerViewForLoaded voucherList;
    public PhysicalVoucherUseAdapter voucherAdapter;
    public CircularProgressIndicator progressIndicator;
    /**
     * Holds -1 when the arguments lack "product_id", and stays 0 when there are no arguments at
     * all.
     */
    public long productId;
    /**
     * Set from the tags info in onTagsAdded. Until then it is 0, so the checkbox handler refuses
     * every new selection.
     */
    public int maxSelectable = 0;
    /**
     * Keys are adapter positions, not voucher ids, so selectAll(false) can look items up by key.
     * Both the header buttons and the row checkboxes change this map.
     */
    public final HashMap<Integer, Voucher> selectedVouchers = new HashMap<>();
    /**
     * A collapsed row's text is cut to this many lines, and the expand button appears only if the
     * text is ellipsized at this limit.
     */
    public final int collapsedMaxLines = 2;
    public boolean isFunOneTicket = false;  // 缺省时设置为普通优惠劵

    public TagsInfo tagsInfo;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_use_voucher_physical;
    }

    @Override
    public final void initViews() {
        // These keys must match the ones written by PhysicalVoucherDialog.createFragment.
        Bundle bundle = getArguments();
        if (bundle != null) {
            productId = bundle.getLong("product_id", -1L);
            isFunOneTicket = bundle.getBoolean("extras_is_fun_one_ticket", false);
        }

        closeButton = findView(R.id.closeButton);
        countText = findView(R.id.count);
        selectAllButton = findView(R.id.selectAll);
        clearButton = findView(R.id.clearButton);
        voucherList = findView(R.id.listView);
        confirmButton = findView(R.id.confirmButton);
        progressIndicator = findView(R.id.progress_indicator);

        voucherAdapter = new PhysicalVoucherUseAdapter();
        voucherList.setAdapter(voucherAdapter);
        View v = new View(getContext());
        voucherList.setLoadedView(v);

        closeButton.setOnClickListener(this::onButtonClick);
        selectAllButton.setOnClickListener(this::onButtonClick);
        clearButton.setOnClickListener(this::onButtonClick);
        confirmButton.setOnClickListener(this::onButtonClick);

        // loads the next page of usable vouchers
        voucherList.setLoadingListener(() -> presenter.repository.updateTagsInfo(productId, TagState.USABLE, true));
    }

    public final boolean isToolbarVisible() {
        return false;
    }

    /**
     * Handles all four buttons by view id. Select-all flips according to the button's current
     * selected state: when the button is unselected, every loaded voucher is selected and the
     * button becomes selected. Clear always deselects everything.
     */
    public void onButtonClick(View v) {
        boolean isSelected;
        switch (v.getId()) {
            case R.id.closeButton:
                DialogManager.dismissByTag("VoucherUse");
                break;
            case R.id.selectAll:
                isSelected = selectAllButton.isSelected();
                voucherAdapter.selectAll(!isSelected);
                updateSelectionState(!isSelected);
                break;
            case R.id.clearButton:
                voucherAdapter.selectAll(false);
                updateSelectionState(false);
                break;
            case R.id.confirmButton:
                // The button's context must be an AppCompatActivity, or this cast throws
                // ClassCastException.
                DialogShowRequest request = DialogManager.forActivity((AppCompatActivity) v.getContext());
                // The list is copied from the HashMap's values, so its order follows map
                // iteration, not list order.
                request.adapter = new VoucherDialogItem(presenter, new ArrayList<>(selectedVouchers.values()));
                request.show("VoucherUse");
                break;
        }
    }

    /**
     * The header comes from the map size, not from the argument, which only sets the select-all
     * button's state. For example, 3 selected of 5 formats the count with 3 and 5, enables confirm
     * and shows clear, while 0 selected disables confirm and hides clear.
     */
    public final void updateSelectionState(Boolean selected) {
        int number = selectedVouchers.size();
        selectAllButton.setSelected(selected);
        countText.setText(String.format(StringResourcesKt.getLocalizedString(R.string.select_usable_vouchers), number, maxSelectable));
        confirmButton.setEnabled(number != 0);
        clearButton.setVisibility((number == 0 ? View.GONE : View.VISIBLE));
    }

    @Override
    public final void setupViews() {
        // Requests the first page with false; the loading listener passes true for later pages.
        presenter.repository.updateTagsInfo(productId, TagState.USABLE, false);
    }

    /**
     * Handles the first page. The cap comes from the max use amount, truncated to int. Select-all
     * is shown only when every usable voucher fits under the cap: 4 usable with a cap of 5 shows
     * it, and 6 usable hides it. The counter starts at 0.
     */
    @Override
    public final void onTagsAdded(TagsInfo tagsInfo) {
        this.tagsInfo = tagsInfo;
        List<Voucher> datas = tagsInfo.getCurrentStateVouchers();
        maxSelectable = (int) (tagsInfo.getMaxUseAmount());
        boolean isAllSelected = (tagsInfo.getUsableSize() <= maxSelectable);
        selectAllButton.setVisibility(isAllSelected ? View.VISIBLE : View.GONE);
        countText.setText(String.format(StringResourcesKt.getLocalizedString(R.string.select_usable_vouchers), 0, maxSelectable));

        // Fun-one lists get a divider with none after the last row. The decoration is added each
        // time this method runs.
        if (isFunOneTicket) {
            DividerItemDecoration decoration = new DividerItemDecoration(ContextCompat.getDrawable(voucherList.getContext(), R.drawable.no_gap_divider));
            decoration.includeLast = false;
            voucherList.addItemDecoration(decoration);
        }

        voucherAdapter.setItems(datas);
    }

    /**
     * Adds a later page by passing index itemCount() - 1 to insertItems, so with 10 loaded items
     * the new vouchers go in at 9.
     */
    @Override
    public final void onTagsUpdated(TagsInfo tagsInfo) {
        this.tagsInfo = tagsInfo;
        int smallerSize = voucherAdapter.itemCount() - 1;
        List<Voucher> vouchers = tagsInfo.getCurrentStateVouchers();
        voucherAdapter.insertItems(smallerSize, vouchers);
    }

    /**
     * Passes the opposite of the flag to the list's setEnableLoaded.
     */
    @Override
    public final void setActionEnabled(boolean enabled) {
        voucherList.setEnableLoaded(!enabled);
    }

    @Override
    public final void showProgress() {
        progressIndicator.show();
    }

    @Override
    public final void showContentReady() {
        voucherList.setFooterIdle();
    }

    /**
     * An empty result shows the loading footer. The "no usable vouchers" row comes from the
     * adapter when it holds no items.
     */
    @Override
    public final void showContentEmpty() {
        voucherList.showLoadingFooter();
    }

    /**
     * Only error code -2 is shown, in a child-fragment dialog. Other codes are ignored here.
     */
    @Override
    public final void onTagError(DexException exception) {
        if (exception.getErrorCode() == -2) {
            VoucherErrorDialog dialog = new VoucherErrorDialog(exception);
            DialogShowRequest request = DialogManager.forFragmentManager(getChildFragmentManager());
            request.adapter = dialog;
            request.show("WarningErrorDialog");
        }
    }

    @Override
    public final void hideProgress() {
        progressIndicator.hide();
    }

    /**
     * Dismissing this error also closes the whole voucher sheet, through the same "VoucherUse" tag
     * the close button uses.
     */
    public final class VoucherErrorDialog extends ErrorDialog {
        public VoucherErrorDialog(DexException exception) {
            super(exception);
        }

        @Override
        public final void onDismissed() {
            DialogManager.dismissByTag("VoucherUse");
        }
    }

    /**
     * Shows one type-0 placeholder row when the list is empty, and otherwise one type-1 row per
     * voucher.
     */
    public class PhysicalVoucherUseAdapter extends SimpleListAdapter<Voucher> {
        @Override
        public final int getItemViewType(int position) {
            return isEmpty() ? 0 : 1;
        }

        @Override
        public final int getItemCount() {
            // Null items mean no data yet, so no row is shown, not even the placeholder. An empty
            // list reports 1 so the placeholder appears.
            if (items == null) return 0;
            return itemCount() == 0 ? 1 : super.getItemCount();
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
            super.onBindViewHolder(h, position);
            if (h instanceof VoucherViewHolder) {
                VoucherViewHolder holder = (VoucherViewHolder) h;
                ImageView expandButton = holder.expandButton;
                TextView valueText = holder.valueText;
                Voucher voucher = getItem(position);
                MaterialButton indexLabel = holder.indexLabel;
                // Non-fun-one rows show a 1-based index, so position 0 shows "1".
                indexLabel.setVisibility(isFunOneTicket ? View.GONE : View.VISIBLE);
                indexLabel.setText(String.valueOf(position + 1));
                valueText.setText(isFunOneTicket ? voucher.getDisplayFunOneValue(valueText.getContext()) : voucher.getDisplayValue());
                valueText.setMaxLines(voucher.isExpand() ? Integer.MAX_VALUE : collapsedMaxLines);
                expandButton.setSelected(voucher.isExpand());
                // An expanded row always shows its button. For a collapsed row, ellipsis is only
                // known after layout, so the check is posted. The tag test drops the result if the
                // holder was rebound to another position or the voucher was expanded in the
                // meantime. INVISIBLE keeps the button's space.
                if (voucher.isExpand()) {
                    expandButton.setVisibility(View.VISIBLE);
                } else valueText.post(() -> {
                    if (Integer.valueOf(position).equals(holder.itemView.getTag()) && !voucher.isExpand()) {
                        expandButton.setVisibility(ViewUpdateRunnable.isEllipsized(valueText) ? View.VISIBLE : View.INVISIBLE);
                    }
                });
                holder.selectCheckBox.setSelected(voucher.isSelected());
                // The tag is set before the posted check runs. The check and onClick both read it
                // to find this row's voucher.
                holder.itemView.setTag(position);
            }
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View type 1 gets a voucher row; any other type gets the empty row.
            if (viewType == 1) return new VoucherViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voucher_physical_use, parent, false));
            else {
                EmptyViewHolder holder = new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_empty_text, parent, false));
                EmptyView emptyView = holder.itemView.findViewById(R.id.empty);
                emptyView.setText(StringResourcesKt.getLocalizedString(R.string.list_empty_voucher_no_usable));
                return holder;
            }
        }

        /**
         * Selecting rebuilds the map from scratch with every loaded item keyed by position and
         * does not check maxSelectable. The select-all button is visible only when the usable
         * count fits under the cap. Deselecting clears only the mapped items, then empties the
         * map. Either way the whole list is redrawn.
         */
        public final void selectAll(boolean isSelected) {
            if (isSelected) {
                selectedVouchers.clear();
                for (int i = 0; i < itemCount(); i++) {
                    getItem(i).setSelected(true);
                    selectedVouchers.put(i, getItem(i));
                }
            } else {
                for (int key : selectedVouchers.keySet()) getItem(key).setSelected(false);
                selectedVouchers.clear();
            }
            notifyDataSetChanged();
        }

        public final class EmptyViewHolder extends RecyclerView.ViewHolder {
            public EmptyViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * The layout tweaks here read isFunOneTicket once, when the holder is created, not on each
         * bind.
         */
        public final class VoucherViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public final MaterialButton indexLabel;
            public final ImageView expandButton, selectCheckBox;
            public final TextView valueText;

            public VoucherViewHolder(View itemView) {
                super(itemView);
                indexLabel = itemView.findViewById(R.id.index);
                valueText = itemView.findViewById(R.id.voucherValue);
                expandButton = itemView.findViewById(R.id.expandButton);
                selectCheckBox = itemView.findViewById(R.id.selectCheckBox);
                View line = itemView.findViewById(R.id.line);

                // Turns off auto-linking so the voucher text is never made into links.
                valueText.setAutoLinkMask(0);
                line.setVisibility(isFunOneTicket ? View.GONE : View.VISIBLE);

                ConstraintLayout.LayoutParams p = (ConstraintLayout.LayoutParams) valueText.getLayoutParams();
                p.setMarginStart(valueText.getResources().getDimensionPixelSize(isFunOneTicket ? R.dimen.half_micro_space : R.dimen.search_padding));

                expandButton.setOnClickListener(this);
                selectCheckBox.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // The position comes from the tag set at the end of onBindViewHolder.
                int smallerSize = (Integer) itemView.getTag();
                Voucher voucher = getItem(smallerSize);

                switch (v.getId()) {
                    case R.id.selectCheckBox:
                        // A new selection is refused once the map holds maxSelectable entries,
                        // while deselecting is always allowed. With a cap of 3 and 3 already
                        // selected, ticking a fourth does nothing.
                        if (!voucher.isSelected() && selectedVouchers.size() >= maxSelectable)
                            break;
                        voucher.setSelected(!voucher.isSelected());
                        selectCheckBox.setSelected(voucher.isSelected());
                        if (voucher.isSelected())
                            selectedVouchers.put(smallerSize, voucher);
                        else if (selectedVouchers.containsKey(smallerSize))
                            selectedVouchers.remove(smallerSize);
                        // Select-all appears selected exactly when the cap is reached, such as 3
                        // of 3.
                        updateSelectionState(selectedVouchers.size() == maxSelectable);
                        break;
                    case R.id.expandButton:
                        // The expanded state lives on the Voucher, so a rebound row keeps its line
                        // limit. The button stays visible because it could only be clicked while
                        // visible.
                        voucher.setExpand(!voucher.isExpand());
                        expandButton.setSelected(voucher.isExpand());
                        int maxLines = voucher.isExpand() ? Integer.MAX_VALUE : collapsedMaxLines;
                        valueText.setMaxLines(maxLines);
                        break;
                }
            }
        }
    }
}
