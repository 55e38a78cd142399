/*
 * Maps a product id to the parent presenter's fetchItemWithStatus stream and replaces the fetched
 * product with this mapper's QrCode through ProductMapper; an error in the fetch reaches the
 * caller instead of the code.
 */
package app.trade;

import io.reactivex.Flowable;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.beans.qrcode.QrCode;

import io.reactivex.internal.operators.flowable.FlowableMap;

public final class QrProductMapper implements Function {
	
	public final QrCode qrCode;
	public final QrCodeProductMapper parent;

	public QrProductMapper(QrCodeProductMapper parent, QrCode qrCode) {
		this.parent = parent;
		this.qrCode = qrCode;
	}
	
	@Override
	public final Object apply(Object p0) throws Exception {
		Long productId = (Long) p0;
		Flowable flowable = parent.presenter.fetchItemWithStatus(productId);
		ProductMapper mapper = new ProductMapper(this);
		return new FlowableMap<>(flowable, mapper);
	}
}
