/*
 * View contract for the punch-ticket screen: the base and time callbacks plus showing a QR code.
 */
package com.pelnomex.QPP.design.transaction.punch;

import com.pelnomex.QPP.beans.qrcode.QrCode;

import app.callbacks.BaseCallback;
import app.callback.TimeView;

public interface PunchTicketView extends BaseCallback, TimeView {
    void showQrCode(QrCode qrCode);
}
