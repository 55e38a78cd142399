/*
 * View contract for the special card screen, combining data, loading, result and refresh callbacks
 * for a Product with QR-code display and error reporting.
 */
package com.pelnomex.QPP.design.contents.member;

import com.pelnomex.QPP.beans.qrcode.MCQrcode;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.exceptions.DexException;

import app.callback.LoadView;
import app.callback.DataView;
import app.callback.RefreshView;
import app.callbacks.ResultView;

public interface CustomSpecialCardView extends DataView<Product>, LoadView, ResultView<Product>, RefreshView {

    void showQrCode(MCQrcode qrcode);

    void showError(DexException exception);

}
