/*
 * Completes the punch-ticket chain once the user is loaded. It builds a PunchTicketNotice from the
 * product, the user and the ticket value kept by ProductCheckSubscriber, then emits it on that
 * subscriber's emitter.
 */
package app.trade;

import io.reactivex.Emitter;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.comprehensive.PunchTicketNotice;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.User;

import app.state.ScanStateHolder;

public final class PunchTicketSubscriber extends SimpleSubscriber {

	public final PunchTicketSource.ProductCheckSubscriber subscriber;

	public final Product product;

	public PunchTicketSubscriber(PunchTicketSource.ProductCheckSubscriber subscriber, Product product) {
		super("getUserInfo");
		this.subscriber = subscriber;
		this.product = product;
	}

	@Override
	public final void onSuccess(Object p0) {
		User user = (User) p0;
		PunchTicketSource.ProductCheckSubscriber captured = this.subscriber;
		long ticketValue = captured.ticketValue;
		PunchTicketNotice notice = PunchTicketNotice.create(product, user, ticketValue);

		// Stored in ScanStateHolder before being emitted, so code reacting to the item can already
		// read it from there.
		ScanStateHolder.getInstance().punchTicketNotice = notice;

		Emitter emitter = captured.emitter;
		emitter.onNext(notice);
		emitter.onComplete();
	}
}
