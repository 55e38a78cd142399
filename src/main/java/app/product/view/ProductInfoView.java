/*
 * Callbacks through which the product screen is told about product data, loading, timing, result
 * and exchange events, and about vouchers, questionnaires and errors. It joins five base view
 * interfaces and adds the product-specific methods below.
 */
package app.product.view;

import com.pelnomex.QPP.beans.exchange.ExchangeAuthorityResult;
import com.pelnomex.QPP.beans.exchange.QuickExchangeInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Questionnaire;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.enums.VoucherUseType;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.SocketException;

import app.callbacks.ResultView;

import app.callback.ExchangeView;
import app.callback.LoadView;
import app.callback.DataView;
import app.callback.TimeView;

public interface ProductInfoView extends
        DataView<Product>, LoadView, TimeView, ResultView<Product>, ExchangeView {

    /**
     * Each error callback belongs to one operation (load, submit, refresh, save, query, or the
     * general showError), so the screen can handle each failure on its own terms.
     */
    void showLoadError2(DexException error);

    void showSubmitError(DexException error);

    void showRefreshError(DexException error);

    void showSaveError(DexException error);

    void showQuickExchangeInfo(QuickExchangeInfo info);

    void showExchangeAuthority(ExchangeAuthorityResult result);

    void showError(DexException error);

    /**
     * Socket failures arrive as SocketException, not DexException.
     */
    void showSocketError(SocketException error);

    void showUsedVoucher(Voucher voucher);

    void showQueryError(DexException error);

    void showVoucher(Voucher voucher);

    void showQuestionnaire(Questionnaire questionnaire);

    /**
     * Receives both the product and how its voucher is being used.
     */
    void showVoucherUse(Product product, VoucherUseType type);

    /**
     * Called when there is nothing to display.
     */
    void showEmpty();

}
