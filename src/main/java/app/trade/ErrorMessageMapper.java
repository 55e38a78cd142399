/*
 * Maps any Throwable to the same localized trade_id_card_upload_failed string, so the error's type
 * and message are not carried on.
 */
package app.trade;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.utils.StringResourcesKt;

public final class ErrorMessageMapper implements Function {
	@Override
	public final Object apply(Object p0) throws Exception {
		Throwable error = (Throwable) p0;
		return StringResourcesKt.getLocalizedString(R.string.trade_id_card_upload_failed);
	}
}
