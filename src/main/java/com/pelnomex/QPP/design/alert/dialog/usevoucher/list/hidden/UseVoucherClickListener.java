/*
 * Opens the use dialog for the voucher selected in a HiddenVoucherSelectFragment when its use
 * button is tapped. It reads the fragment's selectedPosition at click time and chooses a dialog by
 * the fragment's tag state and, for OPENED, by the voucher's tag type. Each dialog is shown under
 * the tag "VoucherUse", which WarningErrorHandler dismisses.
 */
package com.pelnomex.QPP.design.alert.dialog.usevoucher.list.hidden;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.enums.TagType;

import voucher.VoucherDialogItem;
import voucher.VoucherLinkItem;

import voucher.VoucherDialogItem;

public final class UseVoucherClickListener implements View.OnClickListener {

    public final HiddenVoucherSelectFragment fragment;

    public UseVoucherClickListener(HiddenVoucherSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        HiddenVoucherSelectFragment.HiddenVoucherUseAdapter adapter = fragment.adapter;
        // The selection is read when the button is tapped, so it reflects the last row the user
        // picked.
        Voucher voucher = adapter.getItem(adapter.getFragment().selectedPosition);
        switch (fragment.tagState) {
            case USABLE: {
                // USABLE vouchers open through the fragment's parent manager, while OPENED ones
                // open through the activity.
                DialogShowRequest request = DialogManager.forFragmentManager(fragment.getParentFragmentManager());
                request.adapter = new VoucherDialogItem(voucher, fragment.presenter);
                request.show("VoucherUse");
                break;
            }
            case OPENED:
                // Relies on the button's context being an AppCompatActivity.
                AppCompatActivity activity = (AppCompatActivity) v.getContext();
                // QR-code vouchers get VoucherDialogItem and serial vouchers get VoucherLinkItem;
                // any other tag type opens nothing.
                if (voucher.getTagType() == TagType.HIDDEN_VOUCHER_QR_CODE) {
                    DialogShowRequest request = DialogManager.forActivity(activity);
                    request.adapter = new VoucherDialogItem(voucher, fragment.presenter);
                    request.show("VoucherUse");
                } else if (voucher.getTagType() == TagType.HIDDEN_VOUCHER_SERIAL) {
                    DialogShowRequest request = DialogManager.forActivity(activity);
                    request.adapter = new VoucherLinkItem(voucher, fragment.presenter);
                    request.show("VoucherUse");
                }

                break;
            default:
                break;
        }
    }
}
