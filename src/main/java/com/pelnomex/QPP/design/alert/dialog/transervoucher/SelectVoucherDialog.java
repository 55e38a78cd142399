/*
 * Shows a dialog anchored to the bottom of the screen that hosts a SelectVoucherFragment for
 * choosing vouchers of one product. The product id and fun-one flag go to the fragment as Bundle
 * arguments. The listener and a copy of the already chosen vouchers are set straight on the
 * fragment's fields.
 */
package com.pelnomex.QPP.design.alert.dialog.transervoucher;

import android.view.ViewGroup;
import android.os.Bundle;
import android.view.Gravity;

import app.callbacks.BaseFragment;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.design.alert.dialog.FragmentHostDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;

import java.util.HashMap;
import java.util.LinkedHashMap;

import uiutils.ScreenUtils;

public final class SelectVoucherDialog extends FragmentHostDialog<MemberPresenter> {
  public final Product product;
  public final SelectVoucherDialog.OnVouchersSelectedListener listener;
  public final HashMap<Integer, Voucher> vouchers;

  public interface OnVouchersSelectedListener {
    void onVouchersSelected(LinkedHashMap<Integer, Voucher> selectedVouchers);
  }

  public SelectVoucherDialog(Product product, MemberPresenter presenter, SelectVoucherDialog.OnVouchersSelectedListener listener, HashMap<Integer, Voucher> hashMap) {
    super(presenter);
    this.product = product;
    this.listener = listener;
    this.vouchers = hashMap;
  }


  @Override
  public void setSize(int width, int height) {
    // The width and height arguments are ignored. Height is 60% of the screen width, so on a
    // 1080-pixel-wide screen it is 648 pixels, and the width fills the parent.
    applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ((double) ScreenUtils.getScreenWidth() * 0.6));
  }

  @Override
  public int getThemeResId() {
    return R.style.DialogFullscreenTheme;
  }

  @Override
  public int getGravity() {
    return Gravity.BOTTOM;
  }

  @Override
  public BaseFragment<MemberPresenter> createFragment() {
    SelectVoucherFragment fragment = new SelectVoucherFragment();

    Bundle extras = new Bundle();
    extras.putLong("product_id", this.product.getId());
    extras.putBoolean("extras_is_fun_one_ticket", this.product.isFunOneTicket());
    fragment.listener = this.listener;
    // A new LinkedHashMap is built from the caller's map, so adding or removing entries in the
    // fragment leaves the caller's map unchanged. The Voucher objects themselves are shared.
    fragment.selectedVouchers = new LinkedHashMap<>(this.vouchers);
    fragment.setArguments(extras);
    return fragment;
  }

}
