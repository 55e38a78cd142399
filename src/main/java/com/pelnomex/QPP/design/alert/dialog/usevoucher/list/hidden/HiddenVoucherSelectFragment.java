/*
 * Shows one tab's vouchers for a product as a single-choice list and starts the use flow for the
 * chosen voucher. initViews reads the tag state and product id from the arguments, wires the list,
 * adapter and use button, and sends load-more requests to onResumeRefresh, which asks the
 * presenter's repository for tags only while no TagsInfo is held. The TagsCallback methods store
 * the latest TagsInfo and either replace or extend the adapter's vouchers. The view holder keeps
 * one selection by writing its position into the shared selectedPosition field, which
 * UseVoucherClickListener reads when the use button is tapped.
 */
package com.pelnomex.QPP.design.alert.dialog.usevoucher.list.hidden;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.BaseFragment;
import app.callbacks.TagsCallback;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.callback.StatusView;

import com.raltarex.widget.EmptyView;
import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.design.alert.dialog.ErrorDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.StringResourcesKt;
import android.view.LayoutInflater;

public class HiddenVoucherSelectFragment extends BaseFragment<MemberPresenter> implements StatusView, TagsCallback {

    public RecyclerViewForLoaded voucherList;
    public long productId;
    public TagState tagState;
    public CircularProgressIndicator loadingIndicator;
    public Button useButton;

    /**
     * Null until the first tags callback arrives; once set, onResumeRefresh stops issuing
     * repository requests.
     */
    public TagsInfo tagsInfo;
    public HiddenVoucherUseAdapter adapter;
    /**
     * Holds the adapter position of the single selected voucher, or NO_POSITION (-1) before any
     * tap; only VoucherViewHolder.onClick changes it.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_hidden_voucher_select;
    }

    public final boolean isProgressSettingEnabled() {
        return false;
    }

    @Override
    public final void initViews() {
        Bundle args = getArguments();
        // With no arguments, tagState stays null and productId stays 0; with arguments but no id,
        // productId becomes -1.
        if (args != null) {
            tagState = (TagState) args.getSerializable("extras_product_tag_state");
            productId = args.getLong("product_id", -1L);
        }

        voucherList = (RecyclerViewForLoaded) findView(R.id.voucher_select_list);
        useButton = (Button) findView(R.id.voucher_select_use);
        loadingIndicator = (CircularProgressIndicator) findView(R.id.voucher_select_loading_indicator);

        // Without an item animator, notifyItemChanged rebinds a row in place instead of
        // cross-fading it.
        voucherList.setItemAnimator(null);

        adapter = new HiddenVoucherUseAdapter();
        voucherList.setAdapter(adapter);
        voucherList.setLoadedView(new View(getContext()));

        // The listener keeps this fragment and reads adapter, selectedPosition and tagState only
        // at click time, so it sees the current selection.
        useButton.setOnClickListener(new UseVoucherClickListener(this));

        // Asking the list for more data goes through onResumeRefresh, which shares its guard.
        voucherList.setLoadingListener(this::onResumeRefresh);

    }

    @Override
    public final void onResumeRefresh() {
        // The request goes out only while tagsInfo is null, so a load-more after the first result
        // asks for nothing.
        if (tagsInfo == null) {
            presenter.repository.updateTagsInfo(productId, tagState, false);
        }
    }


    @Override
    public final void onTagsAdded(TagsInfo tagsInfo) {
        this.tagsInfo = tagsInfo;
        // Replaces the list, while onTagsUpdated below appends the current-state vouchers to what
        // is shown.
        adapter.setItems(tagsInfo.getCurrentStateVouchers());
    }

    @Override
    public final void onTagsUpdated(TagsInfo tagsInfo) {
        this.tagsInfo = tagsInfo;
        adapter.appendItems(tagsInfo.getCurrentStateVouchers());
    }

    @Override
    public final void onTagError(DexException error) {
        // Only error code -2 opens a dialog; every other code is ignored here.
        if (error.getErrorCode() == -2) {
            // The child fragment manager ties the warning dialog to this fragment.
            DialogShowRequest request = DialogManager.forFragmentManager(getChildFragmentManager());
            request.adapter = new WarningErrorHandler(error);
            request.show("WarningErrorDialog");
        }
    }

    @Override
    public final void showContentEmpty() {
        voucherList.showLoadingFooter();
    }

    @Override
    public final void setActionEnabled(boolean enabled) {
        // The flag is inverted: enabled true turns list loading off, false turns it on.
        voucherList.setEnableLoaded(!enabled);
    }

    @Override
    public final void showProgress() {
        loadingIndicator.show();
    }

    @Override
    public final void hideProgress() {
        loadingIndicator.hide();
    }

    @Override
    public final void showContentReady() {
        voucherList.setFooterIdle();
    }

    public class HiddenVoucherUseAdapter extends SimpleListAdapter<Voucher> {


        @Override
        public final int getItemCount() {
            // With no items set yet the list has no rows, so not even the empty view appears
            // before the first setItems.
            if (items == null) {
                return 0;
            }
            // An empty list still shows one item: the empty view.
            return itemCount() == 0 ? 1 : super.getItemCount();
        }

        @Override
        public final int getItemViewType(int position) {
            // Type 0 is the empty view and type 1 a voucher row; when the list is empty every
            // position gets type 0.
            if (isEmpty()) {
                return 0;
            }
            return 1;
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 1) {
                return new VoucherViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_dialog_select_tags, parent, false));
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_view, parent, false);
            EmptyViewHolder holder = new EmptyViewHolder(view);
            EmptyView emptyView = view.findViewById(R.id.empty_title_view);
            // USABLE tabs show the undisclosed-voucher message; any other state, OPENED included,
            // shows the disclosed one.
            int description = tagState == TagState.USABLE
                    ? R.string.dex_no_undisclosed_voucher
                    : R.string.dex_no_disclosed_voucher;
            emptyView.setText(StringResourcesKt.getLocalizedString(description));
            return holder;
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
            super.onBindViewHolder(holder, pos);

            if (holder instanceof VoucherViewHolder) {

                VoucherViewHolder couponHeader = (VoucherViewHolder) holder;
                Voucher item = getItem(pos);
                boolean expand = item.isExpand();
                ImageView expandIcon = couponHeader.expandIcon;


                // The index is 1-based: position 0 shows "1", position 4 shows "5".
                couponHeader.indexButton.setText(String.valueOf(pos + 1));

                TextView descriptionText = couponHeader.descriptionText;
                descriptionText.setText(item.getDisplayValue());
                // Collapsed rows show one line; expanded rows are unlimited.
                descriptionText.setMaxLines(expand ? Integer.MAX_VALUE : 1);
                expandIcon.setSelected(expand);
                // An expanded row always shows the icon so it can be collapsed again.
                if (expand) {
                    expandIcon.setVisibility(View.VISIBLE);
                } else {
                    // Ellipsis is only known after layout, so the check runs on the next message;
                    // the icon shows only when the last line, here the single line, is cut short.
                    descriptionText.post(
                            ()->expandIcon.setVisibility(
                                    (descriptionText.getLayout() != null && descriptionText.getLineCount() > 0 && descriptionText.getLayout().getEllipsisCount(descriptionText.getLineCount() - 1) > 0) ? View.VISIBLE : View.INVISIBLE));
                }

                couponHeader.selectArea.setSelected(item.isSelected());

                // The bind position is kept on the row view and read back in onClick; each rebind
                // refreshes it.
                couponHeader.itemView.setTag(pos);
            }

        }

        public final class EmptyViewHolder extends RecyclerView.ViewHolder {

            public EmptyViewHolder(View itemView) {
                super(itemView);
            }
        }


        public final class VoucherViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public final MaterialButton indexButton;
            public final TextView descriptionText;
            public final ImageView expandIcon;
            public final View selectArea;

            public VoucherViewHolder(View itemView) {
                super(itemView);
                indexButton = itemView.findViewById(R.id.btn_voucher_select_index);
                descriptionText = itemView.findViewById(R.id.txt_voucher_select_desc);
                expandIcon = itemView.findViewById(R.id.iv_voucher_expand_state);
                selectArea = itemView.findViewById(R.id.carview_is_selected_bg);

                // tagState is fixed for the fragment, so this is set once when the holder is
                // created.
                if (tagState == TagState.OPENED) {
                    descriptionText.setSelected(true);
                }

                expandIcon.setOnClickListener(this);
                selectArea.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // The position comes from the tag written in onBindViewHolder, so it matches the
                // last bind of this row.
                final int adapterPosition = (int) itemView.getTag();
                HiddenVoucherUseAdapter adapter = HiddenVoucherUseAdapter.this;
                Voucher couponItem = adapter.getItem(adapterPosition);
                switch (v.getId()) {
                    case R.id.carview_is_selected_bg:
                        Voucher item = adapter.getItem(adapterPosition);
                        HiddenVoucherSelectFragment fragment = adapter.getFragment();
                        // The previous selection; the null check below lets the first selection
                        // skip clearing an older one.
                        Voucher lastItem = adapter.getItem(fragment.selectedPosition);
                        // Tapping a row that is already selected does nothing, so a selection
                        // can't be turned off, only moved.
                        if (!item.isSelected()) {
                            item.setSelected(true);
                            selectArea.setSelected(true);
                            if (lastItem != null) {
                                lastItem.setSelected(false);
                                // If the old row is on screen its view is updated directly;
                                // otherwise notifyItemChanged makes it rebind with isSelected
                                // false when shown again.
                                RecyclerView.ViewHolder holder = fragment.voucherList.findViewHolderForAdapterPosition(fragment.selectedPosition);
                                if (holder instanceof VoucherViewHolder) {
                                    ((VoucherViewHolder) holder).selectArea.setSelected(false);
                                } else {
                                    adapter.notifyItemChanged(fragment.selectedPosition);
                                }
                            }
                            // Recording the new position and enabling the use button together
                            // means the button only becomes enabled here, after a choice.
                            fragment.selectedPosition = adapterPosition;
                            fragment.useButton.setEnabled(true);
                        }

                        break;
                    case R.id.iv_voucher_expand_state:
                        // The model flag is flipped first so later rebinds keep the same expanded
                        // state; the views are updated directly without a rebind.
                        couponItem.setExpand(!couponItem.isExpand());
                        expandIcon.setSelected(couponItem.isExpand());
                        int maxLine = couponItem.isExpand() ? Integer.MAX_VALUE : 1;
                        descriptionText.setMaxLines(maxLine);
                        break;
                }
            }

        }

        /**
         * Lets UseVoucherClickListener reach the owning fragment through the adapter.
         */
        final HiddenVoucherSelectFragment getFragment() {
            return HiddenVoucherSelectFragment.this;
        }
    }


    /**
     * A warning dialog for error code -2 whose dismissal also closes the dialog tagged
     * "VoucherUse", the tag UseVoucherClickListener shows under.
     */
    public final class WarningErrorHandler extends ErrorDialog {

        public WarningErrorHandler(DexException error) {
            super(error);
        }

        @Override
        public final void onDismissed() {
            DialogManager.dismissByTag("VoucherUse");
        }
    }

}
