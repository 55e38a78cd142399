/*
 * Routes the result of one of three requests (an open-link call, trade details or barter details)
 * to the view of the presenter that started it. The callback is chosen by a type fixed at
 * construction. Each constructor passes the superclass a request name that matches the type.
 * onSuccess and onFailure switch on the same type, so a request's success and error reach paired
 * view callbacks.
 */
package app.trade2;

import app.listener.ServiceCallbacks;
import app.trade.BarterPresenter;
import app.trade.BasePresenter2;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.OpenResult;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.exceptions.DexException;

/**
 * Sends one request's result or error to the matching view callback. hideViewLoading is always
 * called first.
 */
public final class BarterDetailsSubscriber extends SimpleSubscriber {
	
	// 0: open link, 1: trade details, otherwise barter details
	public final int type;
	
	/**
	 * Holds a ProductPresenter for types 0 and 1 or a BarterPresenter for type 2. The
	 * ProductPresenter branches cast it without a check, so pairing a type with the other
	 * presenter throws ClassCastException.
	 */
	public final BasePresenter2 presenter;
	
	public BarterDetailsSubscriber(final BarterPresenter barterPresenter) {
		super("getBarterDetails");
		// Barter details always use type 2, which falls into the default branch of both switches.
		this.type = 2;
		this.presenter = barterPresenter;
	}
	
	@Override
	public final void onFailure(final DexException e) {
		switch (type) {
			case 0: {
				ProductPresenter productPresenter = (ProductPresenter) presenter;
				productPresenter.hideViewLoading();
				((ServiceCallbacks) productPresenter.view).onDexError35(e);
				return;
			}
			case 1: {
				ProductPresenter productPresenter = (ProductPresenter) presenter;
				productPresenter.hideViewLoading();
				((ServiceCallbacks) productPresenter.view).onDexError58(e);
				return;
			}
			default:
				final BasePresenter2 barterPresenter = presenter;
				barterPresenter.hideViewLoading();
				// Only the barter branch checks the view's type. A view that does not implement
				// ServiceCallbacks gets nothing beyond the hidden loading state.
				if (barterPresenter.view instanceof ServiceCallbacks) {
					((ServiceCallbacks) barterPresenter.view).onDexError34(e);
					return;
				}
				return;
		}
	}
	
	@Override
	public final void onSuccess(final Object obj) {
		// The payload class must match the type: OpenResult for 0, Trade for 1 and BarterInfo
		// otherwise. A mismatch throws at the cast, before loading is hidden.
		switch (type) {
			case 0: {
				OpenResult result = (OpenResult) obj;
				ProductPresenter productPresenter = (ProductPresenter) presenter;
				productPresenter.hideViewLoading();
				((ServiceCallbacks) productPresenter.view).onOpenResult(result);
				return;
			}
			case 1: {
				Trade trade = (Trade) obj;
				ProductPresenter productPresenter = (ProductPresenter) presenter;
				productPresenter.hideViewLoading();
				((ServiceCallbacks) productPresenter.view).onTradeUpdated(trade);
				return;
			}
			default:
				final BarterInfo barterInfo = (BarterInfo) obj;
				final BasePresenter2 barterPresenter = presenter;
				barterPresenter.hideViewLoading();
				if (barterPresenter.view instanceof ServiceCallbacks) {
					((ServiceCallbacks) barterPresenter.view).onBarterInfoLoaded(barterInfo);
					return;
				}
				return;
		}
	}
	
	public BarterDetailsSubscriber(final ProductPresenter productPresenter, final int type) {
		// Type 1 registers as getTradeDetails and type 0 as openLink.
		super(type == 1 ? "getTradeDetails" : "openLink");
		this.type = type;
		this.presenter = productPresenter;
	}
}
