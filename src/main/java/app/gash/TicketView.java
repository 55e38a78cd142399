/*
 * View contract for a ticket screen, joining Product data, time and result callbacks with handlers
 * for socket and dex errors, voucher display and product use with a use type.
 */
package app.gash;

import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.enums.VoucherUseType;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.SocketException;

import app.callback.DataView;
import app.callback.TimeView;
import app.callbacks.ResultView;

public interface TicketView extends DataView<Product>, TimeView, ResultView<Product> {
    void showSocketError(SocketException e);

    void showVoucher(Voucher voucher);

    void showDexError(DexException e);

    void showDexFailure(DexException e);

    void showProductUse(Product product, VoucherUseType useType);
}
