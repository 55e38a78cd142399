/*
 * Shows the product from a punch-ticket notice and a paged list of its usable vouchers, letting
 * the user pick up to a cap before confirming. setupViews asks the repository for the first page,
 * onTagsAdded fills the list and sets the cap, and scrolling to the end calls loadMoreTags, whose
 * results arrive through onTagsUpdated. Per-row taps in VoucherViewHolder and the buttons routed
 * through PunchTicketClickListener share selectedVouchers with the adapter. updateSelectionState
 * keeps the count, the select-all toggle and the clear and confirm buttons in step with it.
 */
package com.pelnomex.QPP.design.alert.dialog.punchticket;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.StatusView;
import app.callbacks.BaseFragment;
import app.callbacks.TagsCallback;

import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.google.android.material.button.MaterialButton;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.alert.dialog.usevoucher.list.hidden.ViewUpdateRunnable;
import com.pelnomex.QPP.beans.comprehensive.PunchTicketNotice;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.utils.ProductUtils;

import java.util.HashMap;
import java.util.List;

import uiutils.ColorUtils;

import spans.SpanBuilder;
import spans.SpannableHelper;
import android.view.LayoutInflater;

public final class PunchTicketFragment extends BaseFragment<MemberPresenter> implements StatusView, TagsCallback {
    /**
     * Keys are adapter positions, so a voucher's entry is found again by the index its row was
     * bound at.
     */
    public HashMap<Integer, Voucher> selectedVouchers;
    /**
     * collapsedLines is the line limit for unexpanded descriptions; maxSelectable caps how many
     * vouchers can be picked and is set from the usable total.
     */
    public int collapsedLines, maxSelectable;
    /**
     * When true, the close button replies to the notice; the confirm click clears it.
     */
    public boolean notifyOnClose;

    public SelectPunchTicketAdapter voucherAdapter;
    public RecyclerViewForLoaded voucherList;
    public TextView productNameText, productInfoText, expirationText, clearButton, countText;
    public ImageView productIcon, closeButton, selectAllToggle;
    public Button confirmButton;

    public PunchTicketNotice notice;
    public TagsInfo tagsInfo;
    public long ticketId;

    @Override public final void onTagError(DexException e) {}
    @Override public final int getLayoutId() { return R.layout.punch_ticket_fragment; }
    /**
     * Load-more on the list is turned on when actions are disabled and off when they are enabled.
     */
    @Override public final void setActionEnabled(boolean enable) { voucherList.setEnableLoaded(!enable); }
    @Override public final void showContentEmpty() { voucherList.showLoadingFooter(); }
    @Override public final void showContentReady() { voucherList.setFooterIdle(); }
    // The list footer shows progress, so there is no separate indicator here.
    @Override public final void showProgress() {}
    @Override public final void hideProgress() {}

    /**
     * Finds the views and wires the clicks; the callbacks below use these fields, and notice must
     * already be set because its product is read here.
     */
    @Override public final void initViews() {
        closeButton = (ImageView) findView(R.id.vch_btn_close);
        productNameText = (TextView) findView(R.id.vch_tv_title);
        productIcon = (ImageView) findView(R.id.vch_iv_kind);
        productInfoText = (TextView) findView(R.id.ptc_tv_product_info);
        clearButton = (TextView) findView(R.id.ptc_tv_clear);
        countText = (TextView) findView(R.id.vch_tv_count);
        selectAllToggle = (ImageView) findView(R.id.vch_cb_select_all);
        voucherList = (RecyclerViewForLoaded) findView(R.id.vch_rvw_content);
        expirationText = (TextView) findView(R.id.punch_tkt_header_date);
        confirmButton = (Button) findView(R.id.ptc_btn_confirm);

        voucherAdapter = new SelectPunchTicketAdapter();
        voucherList.setAdapter(voucherAdapter);
        voucherList.setLoadedView(new View(getContext()));
        // Confirm stays disabled until updateSelectionState sees at least one selected voucher.
        confirmButton.setEnabled(false);

        // All four controls share the type-0 listener, which tells them apart by view id.
        closeButton.setOnClickListener(new PunchTicketClickListener(this, 0));
        confirmButton.setOnClickListener(new PunchTicketClickListener(this, 0));
        clearButton.setOnClickListener(new PunchTicketClickListener(this, 0));
        selectAllToggle.setOnClickListener(new PunchTicketClickListener(this, 0));

        // Each load-more request passes the last TagsInfo received through onTagsAdded or
        // onTagsUpdated.
        voucherList.setLoadingListener(() -> presenter.loadMoreTags(tagsInfo));

        Product product = notice.getProduct();
        String displayKind = product.getDisplayKindValueForInfo(), displayValue = product.getDisplayKindValueForInventory();

		productInfoText.setCompoundDrawablesRelativeWithIntrinsicBounds(product.getDisplayIconResForInfo(), 0, 0, 0);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The info line is styled only while attached to an activity; otherwise its text is
            // left unset here.
            SpanBuilder style = SpannableHelper.from(activity)
                    .build(displayKind + " " + displayValue, displayValue);
            style.foregroundColor = ColorUtils.resolveColor(activity, R.attr.product_info_dialog_foreground_color);
            SpannableStringBuilder builder = style.build();

            productInfoText.setText(builder);
        }
        ProductUtils.loadProductPhoto(product, productIcon);
        productNameText.setText(product.getName());
        boolean overExpiration = product.getExpirationDate().isOverExpiration();
        // The expiration notice appears only when the product is past its expiration date.
        expirationText.setVisibility(!overExpiration ? View.GONE : View.VISIBLE);
    }

    /** 加载对应的可用凭证 */
    @Override public final void setupViews() { presenter.repository.updateTagsInfo(ticketId, TagState.USABLE, false); }

    /**
     * Called after every selection change. For example, with 3 of 20 picked, it shows the count 3
     * and 20, enables confirm and shows clear; with 0 picked, it disables confirm and hides clear
     * without freeing its space.
     */
    public final void updateSelectionState(boolean isAllSelected) {
        int selectedCount = selectedVouchers.size();

        selectAllToggle.setSelected(isAllSelected);
        countText.setText(String.format(StringResourcesKt.getLocalizedString(R.string.punch_ticket_fragment_text), selectedCount, maxSelectable));

        confirmButton.setEnabled(selectedCount != 0);
        clearButton.setVisibility(selectedCount == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override public final void onTagsAdded(TagsInfo tags) {
        tagsInfo = tags;
        List<Voucher> data = tagsInfo.getCurrentStateVouchers();
        long totalCount = tagsInfo.getUsableSize();
        // The cap is the usable total limited to 20. For example, 35 usable gives 20 and hides
        // select-all, while 12 usable gives 12 and shows it, since select-all picks every loaded
        // row without checking the cap.
        maxSelectable = (int) Math.min(totalCount, 20);

        selectAllToggle.setVisibility(totalCount <= 20 ? View.VISIBLE : View.GONE);
        countText.setText(String.format(StringResourcesKt.getLocalizedString(R.string.punch_ticket_fragment_text), 0, maxSelectable));

        // setItems replaces the list, while later pages go through appendItems in onTagsUpdated.
        voucherAdapter.setItems(data);
    }

    @Override public final void onTagsUpdated(TagsInfo tags) {
        tagsInfo = tags;
		voucherAdapter.appendItems(tagsInfo.getCurrentStateVouchers());
    }

    public class SelectPunchTicketAdapter extends SimpleListAdapter<Voucher> {
        @Override public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            if (!(holder instanceof VoucherViewHolder)) return;
            final VoucherViewHolder holder_ = (VoucherViewHolder) holder;

            ImageView expandIcon = holder_.expandToggle;
            Voucher voucher = getItem(position);

			// Row numbers are shown starting from 1.
			holder_.indexButton.setText(String.valueOf(position + 1));
            holder_.descriptionText.setText(voucher.getDisplayValue());
            holder_.descriptionText.setMaxLines(voucher.isExpand() ? Integer.MAX_VALUE : collapsedLines);
			expandIcon.setSelected(voucher.isExpand());

            // Ellipsis can only be measured after layout, so for collapsed rows the arrow's
            // visibility is decided in a posted runnable.
            if (voucher.isExpand()) expandIcon.setVisibility(View.VISIBLE);
            else holder_.descriptionText.post(() -> {
                // The row may have been recycled or expanded by the time this runs, so it checks
                // that the tag still holds this position and that the voucher is still collapsed.
                if (Integer.valueOf(position).equals(holder_.itemView.getTag()) && !voucher.isExpand()) {
                    expandIcon.setVisibility(ViewUpdateRunnable.isEllipsized(holder_.descriptionText) ? View.VISIBLE : View.INVISIBLE);
                }
            });
            holder_.selectToggle.setSelected(voucher.isSelected());
            // The tag is set after posting, but the runnable runs later and so sees it; the click
            // handler also reads the position from it.
            holder_.itemView.setTag(position);
        }

       @NonNull @Override public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VoucherViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.punch_ticket_fragment_2, parent, false));
        }

        /**
         * Selecting all rebuilds the map from every loaded row without checking maxSelectable;
         * clearing deselects only the mapped vouchers, then empties the map.
         */
        public final void selectAll(boolean isAllSelected) {
			HashMap<Integer, Voucher> data = selectedVouchers;

			if (isAllSelected) {
				data.clear();
				for (int i = 0; i < itemCount(); i++) {
					getItem(i).setSelected(true);
					data.put(i, getItem(i));
				}
			} else {
				for (Integer index : data.keySet()) getItem(index).setSelected(false);
				data.clear();
			}
            notifyDataSetChanged();
        }

        public final class VoucherViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public final MaterialButton indexButton;
            public final TextView descriptionText;
            public final ImageView expandToggle, selectToggle;

            public VoucherViewHolder(View itemView) {
                super(itemView);

				indexButton = itemView.findViewById(R.id.punch_tkt_select_voucher_index);
                descriptionText = itemView.findViewById(R.id.punch_tkt_select_voucher_description);
                expandToggle = itemView.findViewById(R.id.punch_tkt_select_voucher_arrow);
				selectToggle = itemView.findViewById(R.id.punch_tkt_select_voucher_checkbox);

                expandToggle.setOnClickListener(this);
                selectToggle.setOnClickListener(this);
            }

            @Override public void onClick(View view) {
                // The position comes from the tag written in onBindViewHolder, matching the keys
                // of selectedVouchers.
                int position = (int) itemView.getTag();
				PunchTicketFragment fragment = PunchTicketFragment.this;
                Voucher voucher = getItem(position);

				int id = view.getId();
				if (id == R.id.punch_tkt_select_voucher_arrow) {
					voucher.setExpand(!voucher.isExpand());
					expandToggle.setSelected(voucher.isExpand());

					descriptionText.setMaxLines(voucher.isExpand() ? Integer.MAX_VALUE : fragment.collapsedLines);
				} else if (id == R.id.punch_tkt_select_voucher_checkbox) {
					// A selected voucher can always be unselected, but a new one can be selected
					// only while below the cap. For example, with a cap of 5 and 5 picked, taps on
					// unselected rows do nothing.
					if (voucher.isSelected() || fragment.selectedVouchers.size() < fragment.maxSelectable) {
                    voucher.setSelected(!voucher.isSelected()); selectToggle.setSelected(voucher.isSelected());
                    if (voucher.isSelected()) fragment.selectedVouchers.put(position, voucher);
                    else fragment.selectedVouchers.remove(position);

                    // Reaching the cap lights the select-all toggle, for example on the fifth pick
                    // when the cap is 5.
                    fragment.updateSelectionState(fragment.selectedVouchers.size() == fragment.maxSelectable);
                    }
                }
            }
        }
    }
}
