/*
 * Lists the usable vouchers of one product in a dialog and lets the user pick up to a limit, then
 * hands the picks to a listener. initViews reads the product id and fun-one flag from the
 * arguments and wires the views. setupViews asks the presenter's repository for usable tags, and
 * onTagsAdded and onTagsUpdated then fill the adapter from a TagsInfo. The selectedVouchers map,
 * keyed by list position, is the shared state. The adapter, its view holders, the header controls
 * and the confirm button all read or change it, and updateSelectionState redraws the header from
 * its size.
 */
package com.pelnomex.QPP.design.alert.dialog.transervoucher;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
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
import com.pelnomex.QPP.design.alert.dialog.DialogClickRouter;
import com.pelnomex.QPP.design.alert.dialog.ErrorDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.util.LinkedHashMap;
import java.util.List;
import android.view.LayoutInflater;

public class SelectVoucherFragment extends BaseFragment<MemberPresenter> implements StatusView, TagsCallback {
  public long productId;
  public RecyclerViewForLoaded voucherList;
  public ImageView closeButton, selectAllToggle;
  public TextView clearText, selectedCountText;
  public Button confirmButton;
  public SelectVoucherDialog.OnVouchersSelectedListener listener;
  /**
   * Holds the chosen vouchers keyed by adapter position, in the order they were added. The confirm
   * button passes this same map object to the listener.
   */
  public LinkedHashMap<Integer, Voucher> selectedVouchers;
  public TagsInfo tagsInfo;
  /**
   * Stays 0 until onTagsAdded runs. While it is 0, the size check in onClick blocks every attempt
   * to select a voucher.
   */
  public int maxSelectable = 0;
  public CircularProgressIndicator loadingIndicator;
  public SelectTransferVoucherAdapter adapter;

  @Override
  public int getLayoutId() {
    return R.layout.dialog_fragment_select_vouchers;
  }

  @Override
  public void initViews() {
    final Bundle args = getArguments();
    if (args != null) {
      // If an argument is missing, the defaults apply: -1 for the id and false for the flag. If
      // there are no arguments at all, productId keeps its field default of 0.
      this.productId = args.getLong("product_id", -1);
      this.isFunOneTicket = args.getBoolean("extras_is_fun_one_ticket", false);
    }
    this.closeButton = (ImageView) findView(R.id.iv_close_button);
    this.selectedCountText = (TextView) findView(R.id.tv_selected_count);
    this.selectAllToggle = (ImageView) findView(R.id.iv_select_all_toggle);
    this.clearText = (TextView) findView(R.id.tv_clear_selections);
    this.voucherList = (RecyclerViewForLoaded) findView(R.id.rv_voucher_list);
    this.confirmButton = (Button) findView(R.id.btn_confirm_selection);
    this.loadingIndicator = (CircularProgressIndicator) findView(R.id.cpi_loading_indicator);
    this.adapter = new SelectTransferVoucherAdapter();
    this.voucherList.setAdapter(this.adapter);
    this.voucherList.setLoadedView(new View(getContext()));
    this.closeButton.setOnClickListener(new DialogClickRouter(this, 1));
    this.selectAllToggle.setOnClickListener(new DialogClickRouter(this, 1));
    this.clearText.setOnClickListener(new DialogClickRouter(this, 1));
    this.confirmButton.setOnClickListener(new DialogClickRouter(this, 1));
    // Passes the most recent TagsInfo, which is null until onTagsAdded has run.
    this.voucherList.setLoadingListener(() -> presenter.loadMoreTags(tagsInfo));
  }

  /**
   * The line limit for voucher text while it is collapsed. Expanding lifts it to
   * Integer.MAX_VALUE.
   */
  public final int collapsedMaxLines = 2;
  public boolean isFunOneTicket = false;

  // Shared click handler for the header controls and the confirm button.
  public static void onButtonClick(SelectVoucherFragment fragment, View v) {
    int id = v.getId();
    if (id == R.id.iv_close_button) {
      DialogManager.dismissByTag("");
      DialogManager.dismissByTag("VoucherUse");
    } else if (id == R.id.btn_confirm_selection) {
      if (fragment.listener != null) {
        fragment.listener.onVouchersSelected(fragment.selectedVouchers);
      }
      DialogManager.dismissByTag("VoucherUse");
    } else if (id == R.id.tv_clear_selections) {
      fragment.adapter.selectAll(false);
      fragment.updateSelectionState(false);
    } else if (id == R.id.iv_select_all_toggle) {
      // The toggle's current selected state decides the action: an unselected toggle selects all
      // loaded items, and a selected one clears them.
      boolean toSelectAll = !fragment.selectAllToggle.isSelected();
      fragment.adapter.selectAll(toSelectAll);
      fragment.updateSelectionState(toSelectAll);
    }
  }

  /**
   * The flag only sets the toggle. Count, confirm and clear come from the map size, so the confirm
   * button and clear text appear only when at least one voucher is chosen.
   */
  public final void updateSelectionState(boolean allSelected) {
    int count = selectedVouchers.size();
    selectAllToggle.setSelected(allSelected);
    // Formats two numbers into the header, the chosen count and the cap, for example 3 and 50.
    selectedCountText.setText(String.format(StringResourcesKt.getLocalizedString(R.string.format_transfer_voucher_select), count, maxSelectable));
    confirmButton.setEnabled(count != 0);
    clearText.setVisibility(count != 0 ? View.VISIBLE : View.GONE);
  }


  @Override
  public void showProgress() {
    this.loadingIndicator.show();
  }

  @Override
  public void hideProgress() {
    loadingIndicator.hide();
  }

  @Override
  public void onTagError(DexException e) {
    // Only error code -2 shows a dialog here; any other code is ignored by this callback.
    if (e.getErrorCode() == -2) {
      DialogShowRequest request = DialogManager.forFragmentManager(getChildFragmentManager());
      request.adapter = new WarningErrorDialog(e);
      request.show("WarningErrorDialog");
    }
  }

  /**
   * An error dialog whose dismissal also closes the dialog tagged "VoucherUse", so the selection
   * screen goes away with the warning.
   */
  public final class WarningErrorDialog extends ErrorDialog {


    @Override
    public final void onDismissed() {
      DialogManager.dismissByTag("VoucherUse");
    }

    public WarningErrorDialog(DexException e) {
      super(e);
    }
  }

  @Override
  public void onTagsAdded(TagsInfo tagsInfo) {
    this.tagsInfo = tagsInfo;
    List<Voucher> vouchers = tagsInfo.getCurrentStateVouchers();
    long usableSize = tagsInfo.getUsableSize();
    // The cap is the usable size limited to 50. For 120 usable vouchers the cap is 50 and the
    // select-all toggle is hidden. For 30 it is 30 and the toggle is shown. After the min the
    // value fits in an int.
    maxSelectable = (int) Math.min(usableSize, 50);
    selectAllToggle.setVisibility(usableSize <= 50 ? View.VISIBLE : View.GONE);
    int count = selectedVouchers.size();
    // Vouchers preselected by the caller count here. The toggle starts selected when their number
    // equals the cap, which includes 0 chosen with a cap of 0.
    selectAllToggle.setSelected(count == maxSelectable);
    selectedCountText.setText(String.format(StringResourcesKt.getLocalizedString(R.string.format_transfer_voucher_select), count, maxSelectable));
    confirmButton.setEnabled(count != 0);
    clearText.setVisibility(count != 0 ? View.VISIBLE : View.GONE);

    if (isFunOneTicket) {
      // For fun-one products, a divider decoration is added to the list, leaving out the last
      // item.
      DividerItemDecoration itemDecoration = new DividerItemDecoration(ContextCompat.getDrawable(voucherList.getContext(), R.drawable.item_decoration_divider));
      itemDecoration.includeLast = false;
      voucherList.addItemDecoration(itemDecoration);
    }
    // Replaces the adapter's list with the vouchers from this TagsInfo.
    adapter.setItems(vouchers);
  }

  @Override
  public void onTagsUpdated(TagsInfo info) {
    this.tagsInfo = info;
    // The start index is one below the current item count, so with 20 loaded items the new
    // vouchers are inserted from index 19.
    int positionStart = adapter.itemCount() - 1;
    adapter.insertItems(positionStart, info.getCurrentStateVouchers());
  }

  @Override
  public void setActionEnabled(boolean disable) {
    // The parameter means disable, so it is inverted before it is passed on as the enable flag.
    this.voucherList.setEnableLoaded(!disable);
  }

  @Override
  public void setupViews() {
    // Requests the USABLE-state tags for productId. This relies on initViews having already read
    // the id from the arguments.
    this.presenter.repository.updateTagsInfo(this.productId, TagState.USABLE, false);
  }

  @Override
  public void showContentReady() {
    voucherList.setFooterIdle();
  }

  @Override
  public void showContentEmpty() {
    voucherList.showLoadingFooter();
  }

  /**
   * Holder for the single placeholder row shown when the voucher list is empty.
   */
  public final class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(@NonNull View itemView) {
      super(itemView);
    }
  }

  public class SelectTransferVoucherAdapter extends SimpleListAdapter<Voucher> {

    /**
     * Selecting clears the map, then marks every loaded item and keys it by its index; the put
     * happens even when the item is null. Deselecting unmarks only the keyed items and then clears
     * the map. notifyDataSetChanged rebinds every row so the check icons follow.
     */
    public final void selectAll(boolean select) {
      if (select) {
        selectedVouchers.clear();
        for (int i = 0; i < itemCount(); i++) {
          if (getItem(i) != null) {
            getItem(i).setSelected(true);
          }
          selectedVouchers.put(i, getItem(i));
        }
      } else {
        for (Integer key : selectedVouchers.keySet()) {
          if (getItem(key) != null) {
            getItem(key).setSelected(false);
          }
        }
        selectedVouchers.clear();
      }
      notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
      if (items == null) return 0;
      // A null list gives no rows. A loaded but empty list reports one row so the placeholder can
      // show, and otherwise the real count is used.
      return itemCount() == 0 ? 1 : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
      // View type 0 is the empty placeholder and 1 is a voucher row. onCreateViewHolder switches
      // on these same values.
      if (isEmpty()) {
        return 0;
      } else {
        return 1;
      }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      if (viewType == 1) {
        return new VoucherViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_transfer_voucher, parent, false));
      } else {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_voucher_empty_view, parent, false);
        RecyclerView.ViewHolder holder = new EmptyViewHolder(view);
        ((EmptyView) view.findViewById(R.id.ev_empty)).setText(StringResourcesKt.getLocalizedString(R.string.empty_usable_vouchers));
        return holder;
      }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      super.onBindViewHolder(holder, position);
      if (holder instanceof VoucherViewHolder) {
        final VoucherViewHolder voucherHolder = (VoucherViewHolder) holder;
        final ImageView expandIcon = voucherHolder.expandIcon;
        final TextView valueText = voucherHolder.valueText;
        final Voucher voucher = getItem(position);

        MaterialButton actionButton = voucherHolder.actionButton;
        actionButton.setVisibility(isFunOneTicket ? View.GONE : View.VISIBLE);
        actionButton.setText(String.valueOf(position + 1));
        valueText.setText(isFunOneTicket ?
            voucher.getDisplayFunOneValue(valueText.getContext()) : voucher.getDisplayValue());
        // An expanded voucher shows all its lines; a collapsed one shows at most
        // collapsedMaxLines.
        valueText.setMaxLines(voucher.isExpand() ? Integer.MAX_VALUE : collapsedMaxLines);
        expandIcon.setSelected(voucher.isExpand());
        if (voucher.isExpand()) {
          expandIcon.setVisibility(View.VISIBLE);
        } else {
          // The ellipsis check is posted so it runs after the text has been laid out. The tag
          // check skips it if the holder has since been rebound to another position. The tag is
          // set further down in this method, before the posted code runs.
          valueText.post(() -> {
            if (Integer.valueOf(position).equals(voucherHolder.itemView.getTag()) && !voucher.isExpand()) {
              // INVISIBLE keeps the icon's space in the layout, so rows without overflow keep the
              // same text width.
              expandIcon.setVisibility(ViewUpdateRunnable.isEllipsized(valueText) ? View.VISIBLE : View.INVISIBLE);
            }
          });
        }


        // Selection is rebuilt from the map on each bind, because holders are reused. A voucher is
        // marked only if its position is one of the map's keys.
        voucher.setSelected(false);
        for (Integer key : selectedVouchers.keySet())
          if (key == position) voucher.setSelected(true);
        voucherHolder.checkIcon.setSelected(voucher.isSelected());
        // onClick reads this tag to find which voucher the recycled holder currently shows.
        voucherHolder.itemView.setTag(position);
      }

    }

    public final class VoucherViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      public final MaterialButton actionButton;
      public final TextView valueText;
      public final ImageView expandIcon, checkIcon;

      public VoucherViewHolder(@NonNull View itemView) {
        super(itemView);
        actionButton = itemView.findViewById(R.id.btn_voucher_count_badge);
        valueText = itemView.findViewById(R.id.tv_select_voucher_value);
        expandIcon = itemView.findViewById(R.id.iv_expand_icon);
        checkIcon = itemView.findViewById(R.id.iv_select_voucher_check);
        final View divider = itemView.findViewById(R.id.divider_select_voucher);
        // A mask of 0 turns off automatic link detection in the voucher text.
        valueText.setAutoLinkMask(0);
        divider.setVisibility(isFunOneTicket ? View.GONE : View.VISIBLE);
        ((ConstraintLayout.LayoutParams) valueText.getLayoutParams()).setMarginStart(valueText.getResources().getDimensionPixelSize(isFunOneTicket ? R.dimen.space_140 : R.dimen.space_100));
        expandIcon.setOnClickListener(this);
        checkIcon.setOnClickListener(this);
      }

      @Override
      public void onClick(View v) {
        int position = (Integer) itemView.getTag();
        Voucher voucher = getItem(position);
        int id = v.getId();
        if (id == R.id.iv_select_voucher_check) {
          // New selections stop at the cap, but deselecting is always allowed. With a cap of 50
          // and 50 chosen, a tap on an unchosen voucher is ignored.
          if (!voucher.isSelected() && selectedVouchers.size() >= maxSelectable) return;
          voucher.setSelected(!voucher.isSelected());
          checkIcon.setSelected(voucher.isSelected());
          if (voucher.isSelected()) {
            selectedVouchers.put(position, voucher);
          } else {
            selectedVouchers.remove(position);
          }
          // The toggle shows as all-selected only when the chosen count reaches the cap.
          updateSelectionState(selectedVouchers.size() == maxSelectable);
        } else if (id == R.id.iv_expand_icon) {
          // Expanding flips the stored state on the voucher, so a later rebind of this position
          // restores the same line limit.
          voucher.setExpand(!voucher.isExpand());
          expandIcon.setSelected(voucher.isExpand());
          int maxLines = voucher.isExpand() ? Integer.MAX_VALUE : collapsedMaxLines;
          valueText.setMaxLines(maxLines);
        }
      }
    }
  }

}
