/*
 * One object implements five callback interfaces over a single untyped host, and each callback
 * casts the host to the type it expects. An instance therefore works only for the callbacks that
 * match the host it was built with; any other callback throws ClassCastException. Callers choose
 * the behavior by passing the adapter wherever that interface is expected.
 */
package androidx.credentials.playservices;

import android.util.Size;

import callback.MarketSearchCallback;
import app.camera.ListTransform;
import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.king.logx.LogX;
import com.pelnomex.QPP.beans.caches.SearchMarketCache;
import com.pelnomex.QPP.design.alert.dialog.CustomResultDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.scan.ScannerActionDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.main.scan.BaseScanFragment;
import com.pelnomex.QPP.design.market.center.MarketCenterActivity;
import com.pelnomex.QPP.design.transaction.trade.center.accept.WaitAcceptListActivity;
import com.pelnomex.QPP.enums.ScannerState;
import app.trade2.ProductPresenter;
import app.layout.sizing.ImageSizeInfo;

import java.util.ArrayList;

public final class MultiCallbackAdapter implements com.google.android.gms.tasks.OnSuccessListener
	   ,ListTransform, RecyclerViewForLoaded.LoadingListener, CustomResultDialogAdapter.ConfirmListener,
		ScannerActionDialog.ScanResultCallback {

    /**
     * The runtime type must match the callback being invoked: scan fragment, size info, market
     * activity, accept-list activity or ClearStateResponseInvoker.
     */
    public final Object host;

    public MultiCallbackAdapter(Object host0) {
        this.host = host0;
    }

	/**
	 * Forwards the scanner state and flag to the host fragment unchanged.
	 */
	@Override
	public void onResult(ScannerState scannerState, boolean b)
	{
		((BaseScanFragment)host).handleScannerState(scannerState,b);
	}


	/**
	 * Keeps the sizes whose shorter edge is at most the host's scaleType, in input order. For
	 * example, with scaleType 720, 1280x720 is kept because its short edge is 720, and 1920x1080
	 * is dropped because its short edge is 1080. Empty input gives an empty list.
	 */
	@Override
	public java.util.ArrayList transform( ArrayList supportedSize) {
		ImageSizeInfo sizeInfo = (ImageSizeInfo) host;
		LogX.d("ImageAnalysis supportedSizes: " + supportedSize);
		ArrayList<Size> resultSizeList = new ArrayList<>();
		// Elements are cast to Size one at a time, so a non-Size element throws
		// ClassCastException.
		for (Object item : supportedSize) {
			Size size = (Size) item;
			int shortEdge = Math.min(size.getWidth(), size.getHeight());
			if (shortEdge <= sizeInfo.scaleType) {
				resultSizeList.add(size);
			}
		}
		return resultSizeList;
	}

	/**
	 * Loads the next page of market results only when the repository agrees, and marks loading as
	 * started before the search is issued.
	 */
	@Override
	public void onLoadMore() {
		MarketCenterActivity marketCenterActivity= (MarketCenterActivity) host;
		int mode=MarketCenterActivity.MODE_ALL;
		MemberPresenter presenter = marketCenterActivity.presenter;
		SearchMarketCache searchCache = marketCenterActivity.searchCache;
		ProductPresenter repository = presenter.repository;
		// The repository decides based on the cache size passed as a string; a false answer ends
		// the call without loading.
		if (!repository.shouldLoad(String.valueOf(searchCache.getSize()))) {
			return;
		}
		repository.startLoading();
		repository.searchMarket(searchCache, new MarketSearchCallback(repository, searchCache));
	}

	/**
	 * Forwards the confirmation to the host activity.
	 */
	@Override
	public void onConfirm() {
		WaitAcceptListActivity activity = (WaitAcceptListActivity) host;
		int initFlag = WaitAcceptListActivity.INIT_FLAG;
		activity.onResultConfirmed();
	}

	/**
	 * Passes the host, as a ClearStateResponseInvoker, and the success result to a static method
	 * on CredentialProviderPlayServicesImpl.
	 */
	@Override
    public void onSuccess(Object it) {
        CredentialProviderPlayServicesImpl.$r8$lambda$NQbSk4pvJcM237tlhW3qXRMIF0Y((ClearStateResponseInvoker) host, it);
    }
}
