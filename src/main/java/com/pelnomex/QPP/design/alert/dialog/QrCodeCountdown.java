/*
 * Counts down a 180-second window for a ProductQrCodeDialog. Each tick rewrites the dialog's title
 * with a localized label and the time as mm:ss. When the timer finishes, it shows the dialog's
 * QrCodeFailDialog through the parent fragment manager of the dialog's fragment.
 */
package com.pelnomex.QPP.design.alert.dialog;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelnomex.QPP.R;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import timer.RxTimer;

import java.text.MessageFormat;
import java.util.concurrent.TimeUnit;
import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

public final class QrCodeCountdown extends RxTimer {
    public final ProductQrCodeDialog dialog;

    public QrCodeCountdown(ProductQrCodeDialog dialog) {
        super(180L, TimeUnit.SECONDS);
        this.dialog = dialog;
    }

    @Override
    public final void onFinish() {
        ProductQrCodeDialog dialog = this.dialog;
        Fragment fragment = dialog.dialogRef.get();

        DialogShowRequest qrCodeFailDialog = DialogManager.forFragmentManager(fragment != null ? fragment.getParentFragmentManager() : null);
        // QrCodeFailDialog is an inner class, so it has to be created through the dialog instance.
        qrCodeFailDialog.adapter = dialog.new QrCodeFailDialog(dialog.presenter);
        qrCodeFailDialog.show("QrCodeFailDialogAdapter");
    }

    @Override
    public final void onTick(Long seconds) {
        // Minutes come from toMinutes and seconds from the remainder mod 60, e.g. 125 gives
        // "02:05" and 180 gives "03:00".
        String remainTime = String.format("%02d:%02d", TimeUnit.SECONDS.toMinutes(seconds), seconds % TimeUnit.MINUTES.toSeconds(1L));
        TextView titleView = dialog.titleView;
        titleView.setText(MessageFormat.format("{0}：{1}", getLocalizedString(R.string.qr_code_remaining_time), remainTime));
    }
}
