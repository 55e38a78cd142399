/*
 * Shows the physical-voucher picker for one product as a bottom sheet. The constructor keeps the
 * product and presenter; createFragment passes the product's id and fun-one flag to
 * PhysicalVoucherSelectFragment in a Bundle, under the keys that the fragment reads back in
 * initViews.
 */
package com.pelnomex.QPP.design.alert.dialog.usevoucher.list.physical;

import android.view.ViewGroup;
import android.os.Bundle;
import android.view.Gravity;

import app.callbacks.BaseFragment;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.alert.dialog.FragmentHostDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;

import uiutils.ScreenUtils;

public final class PhysicalVoucherDialog extends FragmentHostDialog<MemberPresenter> {
    public final Product product;

    public PhysicalVoucherDialog(Product product, MemberPresenter memberPresenter) {
        super(memberPresenter);
        this.product = product;
    }

    @Override
    public final BaseFragment<MemberPresenter> createFragment() {
        BaseFragment<MemberPresenter> fragment = new PhysicalVoucherSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("product_id", product.getId());
        bundle.putBoolean("extras_is_fun_one_ticket", product.isFunOneTicket());

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public final void setSize(int width, int height) {
        // The width and height passed in are ignored: the sheet is always full width and 60% of
        // ScreenUtils.getScreenHeight(), so a 1000 px screen gives 600 px, with the cast
        // truncating any fraction.
        applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.6));
    }

    @Override
    public final int getThemeResId() {
        return R.style.BottomSheetDialog;
    }
}
