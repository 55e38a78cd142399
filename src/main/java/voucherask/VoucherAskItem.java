/*
 * A confirm dialog built on ActionDialogBase. bindContent sets the localized question. The confirm
 * click closes this dialog and opens the voucher dialog chosen by the voucher's tag type, shown
 * under the tag VoucherUse through the host activity's fragment manager.
 */
package voucherask;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.design.alert.dialog.ActionDialogBase;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.enums.TagType;
import com.pelnomex.QPP.utils.StringResourcesKt;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import voucher.VoucherDialogItem;
import voucher.VoucherLinkItem;

/**
 * Asks before a voucher is shown. On confirm a QR-code voucher opens its QR dialog and any other
 * its serial; cancel just closes.
 */
public final class VoucherAskItem extends ActionDialogBase<MemberPresenter> {
    public final Voucher voucher;

    public VoucherAskItem(Voucher voucher, MemberPresenter presenter) {
        super(presenter);
        this.voucher = voucher;
    }

    @Override
    public final void bindContent(View view) {
        setMessage(StringResourcesKt.getLocalizedString(R.string.voucher_ask_show));
    }

    @Override
    public final void onConfirmClick(View view) {
        // The host is read before the dialog is dismissed. Without a host activity, confirming
        // only closes this dialog.
        FragmentActivity activity = getHostActivity();
        dismissDialog();
        if (activity == null) return;
        DialogShowRequest request = DialogManager.forFragmentManager(activity.getSupportFragmentManager());
        // Only HIDDEN_VOUCHER_QR_CODE selects the QR dialog. Every other tag type, null included,
        // gets VoucherLinkItem, and both receive this dialog's presenter.
        request.adapter = voucher.getTagType() == TagType.HIDDEN_VOUCHER_QR_CODE
                ? new VoucherDialogItem(voucher, presenter) : new VoucherLinkItem(voucher, presenter);
        request.show("VoucherUse");
    }

    @Override
    public final void onCancelClick(View view) {
        dismissDialog();
    }
}
