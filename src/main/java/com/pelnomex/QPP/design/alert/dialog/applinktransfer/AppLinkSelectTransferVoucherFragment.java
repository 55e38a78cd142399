/*
 * Shows a loadable list of a product's usable vouchers and lets the user pick which ones to
 * transfer for an app-link request. Selections are held in a map keyed by list position, taken
 * from the request's selection cache, and each toggle updates the confirm button, the count text
 * and the clear button through updateSelectionState. With a requested amount, exactly that many
 * vouchers must be picked and no more can be checked; without one, any nonzero number is accepted.
 * Confirm writes the picks and their count into the request and opens the confirmation dialog,
 * while cancel may exit the app. Scrolling to the end loads more tags through the presenter.
 */
package com.pelnomex.QPP.design.alert.dialog.applinktransfer;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.google.android.material.button.MaterialButton;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.alert.dialog.usevoucher.list.hidden.ViewUpdateRunnable;
import com.pelnomex.QPP.beans.TransferRequest;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.AppExitHelper;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.callbacks.BaseFragment;
import app.callbacks.TagsCallback;
import app.callback.StatusView;
import app.dialog.ConfigurableDialogFragment;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.listeners.RoutedClickListener;
import android.view.LayoutInflater;

@SuppressLint("SetTextI18n")
public final class AppLinkSelectTransferVoucherFragment
		extends BaseFragment<MemberPresenter> implements StatusView, TagsCallback {

    /**
     * Read by initViews and setupViews, so it has to be assigned before either runs.
     */
    public TransferRequest transferRequest;
		/**
		 * Needed by initViews for the first items and by the load-more listener; onTagsUpdated
		 * replaces it with each newer result.
		 */
		public TagsInfo tagsInfo;
		public VoucherAdapter voucherAdapter;

		public RecyclerViewForLoaded voucherList;
		public Button cancelButton;
		public Button confirmButton;
		public TextView clearButton;
		public TextView confirmText;
		public boolean hasAmountRequest;
		/**
		 * The most vouchers that can be checked: the requested amount when there is one, otherwise
		 * a fixed large cap.
		 */
		public long amountLimit;
		/**
		 * Maximum lines for a collapsed voucher value; expanded values get Integer.MAX_VALUE.
		 */
		public int collapsedMaxLines;
		/**
		 * Maps an adapter position to the voucher chosen there; it is the map the request returns
		 * as its selection cache.
		 */
		public HashMap<Integer, Voucher> selectedVouchers;

		@Override
		public int getLayoutId() {
				return R.layout.fragment_app_link_select_transfer_voucher;
		}

		public boolean isAutoInit() {
				return true;
		}

		/**
		 * Reads confirmText and selectedVouchers, so initViews must have run first or this throws.
		 */
		@Override
		public void setupViews() {
				hasAmountRequest = transferRequest.hasRequestAmount();
				amountLimit = hasAmountRequest ? transferRequest.getAmount() : 999999999999999L;
				confirmText.setText(hasAmountRequest ?
                        getString(R.string.app_link_select_amount_text) + "(" + String.format(StringResourcesKt.getLocalizedString(R.string.app_link_select_amount_limit_text), selectedVouchers.size(), amountLimit) + ")" : getString(R.string.app_link_select_amount_text) + "(" + selectedVouchers.size() + ")");
				// updateSelectionState sets the confirm text again and also sets the button and
				// clear states, so the screen matches any selections already in the cache.
				updateSelectionState(selectedVouchers.size());
		}

		@Override
		public void initViews() {
                clearButton = (TextView) findView(R.id.app_link_select_voucher_clean);
                confirmText = (TextView) findView(R.id.app_link_select_voucher_amount_text);
                voucherList = (RecyclerViewForLoaded) findView(R.id.app_link_vouchers_list);
                cancelButton = (Button) findView(R.id.app_link_select_voucher_cancel);
                confirmButton = (Button) findView(R.id.app_link_select_voucher_confirm);
				voucherList.setAdapter(voucherAdapter = new VoucherAdapter());
        voucherList.setLoadedView(new View(getContext()));
        voucherList.setEnableLoaded(true);
                clearButton.setOnClickListener(new RoutedClickListener(this, 1));
                cancelButton.setOnClickListener(new RoutedClickListener(this, 1));
                confirmButton.setOnClickListener(new RoutedClickListener(this, 1));
				// Each load-more passes the current tagsInfo, which onTagsUpdated keeps replacing,
				// so every request uses the latest info received.
				voucherList.setLoadingListener(() -> presenter.loadMoreTags(tagsInfo));
				// Only vouchers in the USABLE state are listed at first; later additions come from
				// getCurrentStateVouchers.
				voucherAdapter.setItems(tagsInfo.getVouchersByState(TagState.USABLE));
				// Assigned after the items are set; the binding loop and the selection handler
				// both read this map.
				selectedVouchers = transferRequest.getSelectedVoucherCache();
		}

		public static void onViewClick(AppLinkSelectTransferVoucherFragment fragment, View view) {
				TransferRequest transferRequest = fragment.transferRequest;
				switch (view.getId()) {
						case R.id.app_link_select_voucher_confirm: {
								// The list follows the HashMap's iteration order, which is not
								// tied to the order of selection.
								transferRequest.setVouchers(new ArrayList<>(fragment.selectedVouchers.values()));
                // The amount becomes the number picked; with a requested amount, confirm was
                // enabled only when this count equals that amount.
                transferRequest.setAmount(fragment.selectedVouchers.size());
								AppCompatActivity activity = (AppCompatActivity) view.getContext();
                if(activity!=null){
										DialogShowRequest request = DialogManager.forFragmentManager(activity.getSupportFragmentManager());
										request.adapter = new AppLinkConfirmTransferDialogAdapter(transferRequest, fragment.presenter);
										request.show("AppLinkConfirmTransfer");
								}
								// The picker is dismissed only when its parent is a
								// ConfigurableDialogFragment, after the confirmation dialog has
								// been asked to show.
								Fragment parentFragment = fragment.getParentFragment();
								if (parentFragment instanceof ConfigurableDialogFragment) {
										((ConfigurableDialogFragment) parentFragment).dismiss();
								}
								break;
						}
						case R.id.app_link_select_voucher_cancel: {
								if (transferRequest.isCloseApp()) {
                    // Exits first when the request asks to close the app, then still dismisses the
                    // parent dialog.
                    AppExitHelper.finishTasksAndExit(fragment.getContext());
								}
								Fragment parentFragment = fragment.getParentFragment();
								if (parentFragment instanceof ConfigurableDialogFragment) {
										((ConfigurableDialogFragment) parentFragment).dismiss();
								}
								break;
						}
						case R.id.app_link_select_voucher_clean: {
								for (Integer key : fragment.selectedVouchers.keySet()) {
										// The keys are positions, so each selected row's voucher
										// flag is cleared through the adapter before the map is
										// emptied.
										fragment.voucherAdapter.getItem(key).setSelected(false);
								}
								fragment.selectedVouchers.clear();
								fragment.voucherAdapter.notifyDataSetChanged();
								fragment.updateSelectionState(fragment.selectedVouchers.size());
								break;
						}
				}
		}

		@Override
		public void showContentEmpty() {
				voucherList.showLoadingFooter();
		}

		@Override
		public void showContentReady() {
				voucherList.setFooterIdle();
		}

		// The list footer shows progress, so there is no separate indicator here.
		@Override
		public void showProgress() {
		}

		@Override
		public void hideProgress() {
		}

		@Override
		public void onTagsUpdated(TagsInfo info) {
        this.tagsInfo = info;
				// New vouchers are appended, so the positions of rows already shown, and the map
				// keys built on them, stay valid.
				voucherAdapter.appendItems(info.getCurrentStateVouchers());
		}

		@Override
		public void onTagsAdded(TagsInfo info) {
		}

		@Override
		public void onTagError(DexException error) {
		}

		@Override
		public void setActionEnabled(boolean value) {
        voucherList.setEnableLoaded(!value);
		}

		public void updateSelectionState(int selectedSize) {
        // With a limit of 3, picking 2 leaves confirm disabled and picking 3 enables it; without a
        // requested amount, any pick above 0 enables it.
        boolean enable = hasAmountRequest ? amountLimit == selectedSize : selectedSize > 0;
        confirmButton.setEnabled(enable);
        confirmText.setEnabled(enable);
        confirmText.setText(hasAmountRequest ?
                getString(R.string.app_link_select_amount_text) + "(" + String.format(StringResourcesKt.getLocalizedString(R.string.app_link_select_amount_limit_text), selectedSize, amountLimit) + ")" : getString(R.string.app_link_select_amount_text) + "(" + selectedSize + ")");
        // INVISIBLE rather than GONE keeps the clear button's space, so the row does not shift
        // when the button appears.
        clearButton.setVisibility(selectedSize == 0 ? View.INVISIBLE : View.VISIBLE);
		}

		public class VoucherAdapter extends SimpleListAdapter<Voucher> {
				@NonNull
				@Override
				public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
						View typed = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_voucher_with_expand_value, parent, false);
						return new SelectVoucherViewHolder(typed);
				}

				@Override
				public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
						super.onBindViewHolder(holder, position);
						if (holder instanceof SelectVoucherViewHolder) {
								SelectVoucherViewHolder selectVoucherViewHolder = (SelectVoucherViewHolder) holder;
								ImageView selectionPanel = selectVoucherViewHolder.checkIcon;
								ImageView expendIcon = selectVoucherViewHolder.expandIcon;
								TextView valueText = selectVoucherViewHolder.valueText;
								Voucher voucher = getItem(position);
								Product product = transferRequest.getProduct();
								selectVoucherViewHolder.indexButton.setVisibility(product.isFunOneTicket() ? View.GONE : View.VISIBLE);
								selectVoucherViewHolder.indexButton.setText(String.valueOf(position + 1));
								((ConstraintLayout.LayoutParams) valueText.getLayoutParams())
										.setMarginStart(valueText.getResources().getDimensionPixelSize(
                                                product.isFunOneTicket() ? R.dimen.value_edge_fun_one : R.dimen.value_edge_normal));
								valueText.setText(product.isFunOneTicket() ? voucher.getDisplayFunOneValue(valueText.getContext()) : voucher.getDisplayValue());
								valueText.setMaxLines(voucher.isExpand() ? Integer.MAX_VALUE : collapsedMaxLines);
								expendIcon.setSelected(voucher.isExpand());
								if (voucher.isExpand()) {
										expendIcon.setVisibility(View.VISIBLE);
								}
								else {
										// Whether the text is ellipsized is known only after
										// layout, so the check runs in a posted task. The task
										// first compares the tag to this position, which skips it
										// if the holder was rebound to another row before it ran.
										valueText.post(() -> {
												if (Integer.valueOf(position).equals(selectVoucherViewHolder.itemView.getTag()) && !voucher.isExpand()) {
														expendIcon.setVisibility(ViewUpdateRunnable.isEllipsized(valueText) ? View.VISIBLE : View.INVISIBLE);
												}
										});
								}
								// Reset first because holders are recycled; a row is checked when
								// any selected voucher has the same key, matched by key rather
								// than by position.
								selectionPanel.setSelected(false);
								for (Map.Entry<Integer, Voucher> entry : selectedVouchers.entrySet()) {
										if (voucher.getKey().equals(entry.getValue().getKey()))
                        selectionPanel.setSelected(true);
								}
								// onClick and the posted ellipsis check both use this tag to find
								// the row's position.
								selectVoucherViewHolder.itemView.setTag(position);
						}
				}

				public final class SelectVoucherViewHolder extends RecyclerView.ViewHolder
						implements View.OnClickListener {
						public final ImageView checkIcon;
						public final ImageView expandIcon;
						public final MaterialButton indexButton;
						public final TextView valueText;

						public SelectVoucherViewHolder(@NonNull View itemView) {
								super(itemView);
								indexButton = (MaterialButton) itemView.findViewById(R.id.voucher_key);
								valueText = (TextView) itemView.findViewById(R.id.voucher_value);
								expandIcon = (ImageView) itemView.findViewById(R.id.voucher_expand_icon);
								checkIcon = (ImageView) itemView.findViewById(R.id.voucher_selection_panel);
								valueText.setAutoLinkMask(0);
								expandIcon.setOnClickListener(this);
								checkIcon.setOnClickListener(this);
						}

						@Override
						public void onClick(View v) {
								int position = (int) itemView.getTag();
								Voucher voucher = getItem(position);
								switch (v.getId()) {
										case R.id.voucher_expand_icon: {
												voucher.setExpand(!voucher.isExpand());
												expandIcon.setSelected(voucher.isExpand());
												valueText.setMaxLines(voucher.isExpand() ? Integer.MAX_VALUE : collapsedMaxLines);
												break;
										}
										case R.id.voucher_selection_panel: {
                        // Unchecking is always allowed, but checking only while the count is below
                        // amountLimit: with a limit of 2 and two picks, a third tap does nothing.
                        if (checkIcon.isSelected() || selectedVouchers.size() <amountLimit) {
														checkIcon.setSelected(!checkIcon.isSelected());
                            // The map is keyed by this position, so the clear action can find the
                            // voucher again through getItem.
                            if (checkIcon.isSelected())selectedVouchers.put(position, voucher);
                            else selectedVouchers.remove(position);
														updateSelectionState(selectedVouchers.size());
                            break;
                        }
												break;
										}
								}
						}
				}
		}
}
