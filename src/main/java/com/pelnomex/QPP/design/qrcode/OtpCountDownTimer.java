/*
 * Counts down for the QR screen: it disables the refresh button on start and enables it again once
 * a tick value below 240 arrives. When the count finishes, it enables the button and calls
 * loadQrCode for a new code.
 */
package com.pelnomex.QPP.design.qrcode;

import java.util.concurrent.TimeUnit;

import timer.RxTimer;

public final class OtpCountDownTimer extends RxTimer
{
    private final MyQrcodeActivity qrcodeActivity;

    public OtpCountDownTimer(MyQrcodeActivity qrcodeActivity)
    {
        // 300-second countdown
        super(300L, null);
        this.qrcodeActivity = qrcodeActivity;
    }

    @Override
    public final void start()
    {
        this.qrcodeActivity.refreshButton.setEnabled(false);
        super.start();
    }

    @Override
    public final void onFinish()
    {
        this.qrcodeActivity.refreshButton.setEnabled(true);
        this.qrcodeActivity.loadQrCode();
    }

    @Override
    public final void onTick(Long ms)
    {
        // Tick values are taken as seconds, so 245 gives 4 minutes and 5 seconds, displayed as
        // "04:05".
        long mins = TimeUnit.SECONDS.toMinutes(ms);
        long secs = ms % TimeUnit.MINUTES.toSeconds(1L);
        this.qrcodeActivity.refreshButton.setText(String.format(this.qrcodeActivity.timerFormat, mins, secs));

        if (!(mins > 3) && !this.qrcodeActivity.refreshButton.isEnabled()) {
            this.qrcodeActivity.refreshButton.setEnabled(true);
        }
    }
}
