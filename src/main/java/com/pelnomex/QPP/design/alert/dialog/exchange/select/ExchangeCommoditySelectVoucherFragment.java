/*
 * A fragment where the user picks exactly the number of vouchers a barter product requires.
 * setupViews asks the repository for the product's usable tags, and the TagsCallback methods hand
 * the returned vouchers to the adapter. The checks in the adapter rows update the selectedVouchers
 * map, keyed by adapter position, and updateSummary shows the count and turns the confirm button
 * on only at the exact amount. Confirm copies the selection into barterResult and dismisses the
 * hosting dialog. onDestroy then asks the host to show the exchange confirmation, but only after a
 * confirmed, non-empty selection.
 */
package com.pelnomex.QPP.design.alert.dialog.exchange.select;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.google.android.material.button.MaterialButton;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.alert.dialog.usevoucher.list.hidden.ViewUpdateRunnable;
import com.pelnomex.QPP.beans.market.CheckBarterResult;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.design.alert.dialog.ProgressDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.market.exchange.info.ExchangeMarketCommodityActivity;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.StringResourcesKt;

import app.callbacks.BaseFragment;
import app.callbacks.TagsCallback;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import spans.SpanBuilder;
import spans.SpannableHelper;
import uiutils.ColorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import android.view.LayoutInflater;

public final class ExchangeCommoditySelectVoucherFragment extends BaseFragment<MemberPresenter> implements TagsCallback {

    public final CheckBarterResult barterResult;
    public final ExchangeMarketCommodityActivity host;

    /**
     * The number of lines a voucher value shows while it is collapsed.
     */
    public final int maxLines = 2;
    /**
     * Set only by the confirm button; onDestroy reads it to tell a confirm apart from a cancel or
     * another dismissal.
     */
    public boolean confirmed = false;

    public Button confirmButton;
    public AppCompatTextView summaryView;

    public TextView clearView;
    public RecyclerViewForLoaded voucherList;
    public TagsInfo tagsInfo;

    public SelectExchangeTagAdapter adapter;
    /**
     * Keyed by adapter position, the value stored in each row's itemView tag. clear_item uses
     * these keys to find the Voucher objects again.
     */
    public final HashMap<Integer, Voucher> selectedVouchers = new HashMap<>();
    /**
     * Read from the barter product's exchange amount in initViews. It is both the cap on how many
     * vouchers can be selected and the exact count that enables confirm.
     */
    public long requiredAmount = 0L;

    public ExchangeCommoditySelectVoucherFragment(CheckBarterResult barterResult, ExchangeMarketCommodityActivity host) {
        this.barterResult = barterResult;
        this.host = host;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.exchange_commodity_select_voucher_fragment;
    }

    @Override
    public final void setupViews() {
        Product barterProduct = barterResult.getBarterProduct();
        MemberPresenter presenter = this.presenter;
        // Fetches the barter product's vouchers in USABLE state. Only the TagsCallback methods
        // below connect these vouchers to the list.
        presenter.repository.updateTagsInfo(barterProduct.getId(), TagState.USABLE, false);
    }

    @SuppressLint("NonConstantResourceId")
    private void onClick(View v) {
        HashMap<Integer, Voucher> map = this.selectedVouchers;
        switch (v.getId()) {
            case R.id.clear_item:
                this.clearView.setVisibility(View.GONE);
                SelectExchangeTagAdapter adapter = this.adapter;
                HashMap<Integer, Voucher> oldMap = this.selectedVouchers;
                // Each selected voucher's own flag is cleared before the map is emptied; otherwise
                // the flags would stay set on the adapter items and rows would still show as
                // checked after the refresh.
                Iterator<Integer> keys = oldMap.keySet().iterator();
                while (true) {
                    if (!keys.hasNext()) {
                        break;
                    }
                    int indx = keys.next();
                    Voucher voucher = adapter.getItem(indx);
                    if (voucher != null) {
                        voucher.setSelected(false);
                    }
                }

                oldMap.clear();

                adapter.notifyDataSetChanged();
                this.updateSummary();
                return;
            case R.id.cancel_button:
                // A cancel throws away the selection, so onDestroy sees an empty map and does not
                // move on to confirmation.
                map.clear();
                DialogManager.dismissByTag("SELECT_EXCHANGE_VOUCHER");
                break;
            case R.id.confirm_button:
                // Copies the selected vouchers into a new list, in the map's iteration order,
                // before handing them to barterResult.
                List<Voucher> vouchers = new ArrayList(map.values());
                this.barterResult.setVouchers(vouchers);
                this.confirmed = true;
                DialogManager.dismissByTag("SELECT_EXCHANGE_VOUCHER");
                break;
        }
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public final void updateSummary() {
        // Builds a selected/required ratio and colours that part with the hint colour. For
        // example, with 2 of 3 selected the summary ends in "2/3" and confirm stays off; at "3/3"
        // confirm turns on.
        String ratioPart = String.format("%1$s/%2$s", this.selectedVouchers.size(), this.requiredAmount);
        String total = String.format("%1$s %2$s", StringResourcesKt.getLocalizedString(R.string.selected_size), ratioPart);
        Context context = this.getContext();
        // The span is built only while the fragment is attached to a context. The button and
        // clear-link updates below still run when it is not.
        if (context != null) {
            SpanBuilder spanBuilder = SpannableHelper.from(this.getActivity()).build(total, ratioPart);
            spanBuilder.foregroundColor = ColorUtils.resolveColor(context, R.attr.viewHintTextColor);
            SpannableStringBuilder totalText = spanBuilder.build();
            this.summaryView.setText(totalText);
        }
        this.confirmButton.setEnabled(this.selectedVouchers.size() == this.requiredAmount);
        int selectedCount = selectedVouchers.size();
        // INVISIBLE rather than GONE, so the clear link keeps its space in the layout when nothing
        // is selected.
        int visible = selectedCount == 0 ? View.INVISIBLE : View.VISIBLE;
        this.clearView.setVisibility(visible);
    }


    @Override
    public final void initViews() {
        this.clearView = (TextView) findView(R.id.clear_item);
        this.summaryView = (AppCompatTextView) findView(R.id.summary_info);
        this.voucherList = (RecyclerViewForLoaded) findView(R.id.voucher_list);
        this.confirmButton = (Button) findView(R.id.confirm_button);
        this.requiredAmount = this.barterResult.getBarterProduct().getExchangeAmount();
        this.adapter = new SelectExchangeTagAdapter();
        this.voucherList.setAdapter(this.adapter);

        this.voucherList.setLoadingListener(new SelectDispatcher(this));

        this.clearView.setOnClickListener(this::onClick);
        this.confirmButton.setOnClickListener(this::onClick);
        findView(R.id.cancel_button).setOnClickListener(this::onClick);
    }

    @Override
    public final void showProgress() {
        DialogShowRequest request = DialogManager.forFragmentManager(this.getChildFragmentManager());
        request.adapter = new ProgressDialog();
        request.show("LOADING_DIALOG");
    }

    @Override
    public final void hideProgress() {
        DialogManager.dismissByTag("LOADING_DIALOG");
    }

    @Override
    public final void showContentReady() {
        this.voucherList.setFooterIdle();
    }

    @Override
    public final void showContentEmpty() {
        this.voucherList.setFooterIdle();
    }

    @Override
    public final void setActionEnabled(boolean flag) {
        // Loading in the list is allowed only while the flag is false.
        this.voucherList.setEnableLoaded(!flag);
    }

    @Override
    public final void onTagsUpdated(TagsInfo tagsInfo) {
        this.tagsInfo = tagsInfo;
        // Unlike onTagsAdded, this passes the vouchers to appendItems and does not refresh the
        // summary.
        this.adapter.appendItems(tagsInfo.getCurrentStateVouchers());
    }

    @Override
    public final void onTagsAdded(TagsInfo tagsInfo) {
        this.tagsInfo = tagsInfo;
        List<Voucher> vouchers = tagsInfo.getCurrentStateVouchers();
        // The summary is refreshed before the list is replaced, so the ratio reflects the
        // selection map as it stands then.
        this.updateSummary();
        this.adapter.setItems(vouchers);
    }

    @Override
    public final void onTagError(DexException throwable) {
    }

    @Override
    public final void onDestroy() {
        // Uses the non-short-circuit &, so both sides are evaluated. The host moves to the
        // exchange confirmation only when at least one voucher was kept and confirm was pressed.
        if(this.selectedVouchers.size() > 0 & this.confirmed) {
            this.host.showExchangeConfirm(this.barterResult);
        }
        super.onDestroy();
    }

    public class SelectExchangeTagAdapter extends SimpleListAdapter<Voucher> {
        private ExchangeCommoditySelectVoucherFragment getOuterFragment() {
            return ExchangeCommoditySelectVoucherFragment.this;
        }

        @Override
        @NonNull
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_voucher_item, parent, false);
            return (RecyclerView.ViewHolder)(new VoucherHolder(view));
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            if(!(holder instanceof VoucherHolder)) return;
            VoucherHolder voucherHolder = (VoucherHolder)holder;
            ImageView expandIcon = voucherHolder.expandIcon;
            SelectExchangeTagAdapter adapter = this;
            Voucher voucher =   adapter.getItem(position);
            voucherHolder.rankLabel.setText(String.valueOf(position + 1));
            TextView voucherText = voucherHolder.valueView;
            voucherText.setText(voucher.getDisplayValue());
            int maxLines = voucher.isExpand() ? Integer.MAX_VALUE : adapter.getOuterFragment().maxLines;
            voucherText.setMaxLines(maxLines);
            expandIcon.setSelected(voucher.isExpand());
            // An expanded row always shows the expand icon, so the user can collapse it again. A
            // collapsed row decides after layout: the icon appears only if the text is actually
            // cut off.
            if (voucher.isExpand()) {
                expandIcon.setVisibility(View.VISIBLE);
            } else {
                voucherText.post(() -> {
                    // The posted check runs after this bind has set the tag to the position. If
                    // the holder has since been rebound to another position or expanded, the check
                    // is skipped, which keeps stale results off recycled rows.
                    if (Integer.valueOf(position).equals(voucherHolder.itemView.getTag()) && !voucher.isExpand()) {
                        expandIcon.setVisibility(ViewUpdateRunnable.isEllipsized(voucherText) ? View.VISIBLE : View.INVISIBLE);
                    }
                });
            }

            voucherHolder.checkIcon.setSelected(voucher.isSelected());

            // The tag holds the position that VoucherHolder.onClick and the posted check read
            // back.
            voucherHolder.itemView.setTag(position);
        }

        final ExchangeCommoditySelectVoucherFragment getOuterFragment2() {
            return ExchangeCommoditySelectVoucherFragment.this;
        }

        @SuppressLint("NonConstantResourceId")
        public final class VoucherHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public final MaterialButton rankLabel;
            public final TextView valueView;
            public final ImageView expandIcon;
            public final ImageView checkIcon;

            public VoucherHolder(View view) {
                super(view);

                this.rankLabel = (MaterialButton) view.findViewById(R.id.rank_label);
                this.valueView = (TextView) view.findViewById(R.id.amount_info);
                this.expandIcon = (ImageView) view.findViewById(R.id.expand_button);
                this.checkIcon = (ImageView) view.findViewById(R.id.check_button);
                this.expandIcon.setOnClickListener(this);
                this.checkIcon.setOnClickListener(this);
            }


            @Override
            public void onClick(View v) {
                // The position comes from the tag set in onBindViewHolder, and it is used both to
                // fetch the voucher and as the selectedVouchers key.
                Integer position = (Integer) itemView.getTag();
                SelectExchangeTagAdapter adapter =  SelectExchangeTagAdapter.this;
                ExchangeCommoditySelectVoucherFragment fragment = adapter.getOuterFragment2();
                Voucher voucher =   adapter.getItem(position);

                switch (v.getId()) {
                    case R.id.check_button:
                        // Deselecting is always allowed, but selecting is allowed only while fewer
                        // than requiredAmount vouchers are chosen. For example, with 3 required
                        // and 3 chosen, a tap on an unchecked row does nothing.
                        if (voucher.isSelected() || fragment.selectedVouchers.size() < fragment.requiredAmount) {
                            voucher.setSelected(!voucher.isSelected());
                            v.setSelected(voucher.isSelected());
                            if (voucher.isSelected()) {
                                fragment.selectedVouchers.put(position, voucher);
                            } else {
                                fragment.selectedVouchers.remove(position);
                            }

                            fragment.updateSummary();
                        }
                        break;

                    case R.id.expand_button:
                        // Expanding changes only this holder's views and the voucher's flag. The
                        // adapter is not notified, and the ellipsis check is not rerun until the
                        // next bind.
                        voucher.setExpand(!voucher.isExpand());
                        this.expandIcon.setSelected(voucher.isExpand());
                        int maxLines = voucher.isExpand() ? Integer.MAX_VALUE : fragment.maxLines;
                        this.valueView.setMaxLines(maxLines);

                        break;
                }
            }
        }
    }
}
