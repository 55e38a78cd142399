/*
 * Routes one request's result to the view of the presenter it was built with. The ProductPresenter
 * constructor names the subscriber "refuseTrade" for mode 1 and "revealHiddenVoucher" for any
 * other mode. The AccountPresenter constructor uses "switchOutSideRemind" and always sets mode 2.
 * onFailure and onSuccess switch on the same mode, so the result type and the view cast must match
 * the constructor used.
 */
package app.trade2;

import app.account.AccountPresenter;
import app.account.SecurityView;
import app.listener.ServiceCallbacks;
import app.trade.BasePresenter2;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.database.bean.setting.SecuritySetting;
import com.pelnomex.QPP.exceptions.DexException;

/**
 * Mode selects the flow: 0 is voucher reveal and 1 is trade refusal, both on a ProductPresenter. 2
 * is security settings on an AccountPresenter.
 */
public final class SwitchOutSideRemindSubscriber extends SimpleSubscriber {
    public final int mode;
    public final BasePresenter2 presenter;
    
    public SwitchOutSideRemindSubscriber(ProductPresenter presenter, int mode) {
        // Only 0 and 1 fit this constructor. Any other value is named as a voucher reveal, yet
        // both callbacks send it to the default branch, which casts the presenter to
        // AccountPresenter.
        super(mode == 1 ? "refuseTrade" : "revealHiddenVoucher");
        this.mode = mode;
        this.presenter = presenter;
    }

    public SwitchOutSideRemindSubscriber(AccountPresenter accountPresenter) {
        super("switchOutSideRemind");
        this.mode = 2;
        this.presenter = accountPresenter;
    }

    @Override
    public final void onFailure(DexException exception) {
        switch (this.mode) {
            case 0:
                // Modes 0 and 1 call hideViewLoading before using the view. The account branch does
                // not.
                BasePresenter2 voucherPresenter = (ProductPresenter) this.presenter;
                voucherPresenter.hideViewLoading();
                ((ServiceCallbacks) voucherPresenter.view).onDexError32(exception);
                break;
            case 1:
                BasePresenter2 tradePres = (ProductPresenter) this.presenter;
                tradePres.hideViewLoading();
                ((ServiceCallbacks) tradePres.view).onDexError51(exception);
                break;
            default:
                // Mode 2 casts both the presenter and its view, and passes the error to the
                // security view's onSwitchSettingError.
                AccountPresenter accountPres = (AccountPresenter) this.presenter;
                ((SecurityView) accountPres.view).onSwitchSettingError(exception);
                break;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.mode) {
            case 0:
                // In mode 0 the success value must be a Voucher; mode 1 expects a Trade and mode 2
                // a SecuritySetting.
                Voucher voucher = (Voucher) obj;
                BasePresenter2 voucherPres = (ProductPresenter) this.presenter;
                voucherPres.hideViewLoading();
                ((ServiceCallbacks) voucherPres.view).onVoucherLoaded(voucher);
                break;
            case 1:
                Trade trade = (Trade) obj;
                BasePresenter2 tradePres = (ProductPresenter) this.presenter;
                tradePres.hideViewLoading();
                ((ServiceCallbacks) tradePres.view).onTradeRemoved(trade);
                break;
            default:
                SecuritySetting setting = (SecuritySetting) obj;
                ((SecurityView) ((AccountPresenter) this.presenter).view).updateSecuritySetting(setting);
                break;
        }
    }
}
