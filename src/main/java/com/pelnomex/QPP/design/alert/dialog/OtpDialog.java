/*
 * Shows a one-time code with a countdown and closes itself when the countdown ends. Back can't
 * close it; only the close image, wired through RouterClickListener with code 1, or the timer
 * finishing does. countdownFormat, countdownMillis and otp must be set before the view is built.
 * With no otp, the code and timer stay empty and no timer runs.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.OTP;
import app.dialog.ConfigurableDialogFragment.DialogConfig;
import timer.RxTimer;

import java.util.concurrent.TimeUnit;

public final class OtpDialog extends DialogConfig {
    public String countdownFormat;
    public long countdownMillis;
    public OTP otp;

    public ImageView closeImage;
    public TextView codeView;
    public TextView timerView;

    @Override
    public final boolean isCancelable() {
        return false;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.dialog_otp;
    }

    @Override
    public final void onViewReady(View dialogView) {
        closeImage = (ImageView) findDialogView(R.id.image_close);
        codeView = (TextView) findDialogView(R.id.text_code);
        timerView = (TextView) findDialogView(R.id.text_timer);

        closeImage.setOnClickListener(new RouterClickListener(this, 1));

        if (otp != null) {
            codeView.setText(otp.getCode());
            // With under 3 seconds left the countdown is negative: it then starts at 0, so the
            // dialog shows 00:00 and closes at once.
            new RxTimer(Math.max(countdownMillis, 0L), null) {
                @Override
                public void onTick(Long countdownSeconds) {
                    // Splits the remaining seconds into whole minutes and leftover seconds. For
                    // example, 125 gives 2 and 5, which countdownFormat then renders as two long
                    // values.
                    long min = TimeUnit.SECONDS.toMinutes(countdownSeconds);
                    long sec = countdownSeconds % TimeUnit.MINUTES.toSeconds(1);
                    timerView.setText(String.format(countdownFormat, min, sec));
                }

                @Override
                public void onFinish() {
                    dismissDialog();
                }
            }.start();
        }

    }
}
