/*
 * Implements three callbacks over one untyped host, each casting it to a different type. Load-more
 * asks the host fragment's presenter for vouchers using its tagsInfo, attachCompleter stores the
 * completer on the host, and onSuccess passes the host as a VoidResultInvoker to
 * CredentialProviderPlayServicesImpl.
 */
package androidx.credentials.playservices;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.pelnomex.QPP.design.alert.dialog.transervoucher.SelectVoucherFragment;

public final class SelectVoucherCallbacks implements com.google.android.gms.tasks.OnSuccessListener
		, RecyclerViewForLoaded.LoadingListener, CallbackToFutureAdapter.Resolver {

	public final Object host;

	public SelectVoucherCallbacks(Object host0) {
		this.host = host0;
	}

	@Override
	public void onLoadMore() {
		SelectVoucherFragment fragment = (SelectVoucherFragment) host;
		fragment.voucherPresenter.loadVouchers(fragment.tagsInfo);
	}

	@Override
	public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
		((androidx.camera.view.e_2)host).k.set(completer);
		// CallbackToFutureAdapter uses the returned string as the future's debug label.
		return "textureViewImpl_waitForNextFrame";
	}

	@Override
	public void onSuccess(Object it) {
		CredentialProviderPlayServicesImpl.$r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc((VoidResultInvoker) host, it);
	}
}
