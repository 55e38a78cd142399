/*
 * Checks whether a QrCode may go on and, if it may, fetches its product by pid. The incoming
 * ScannerState is ignored; the decision uses only the QrCode's own scan state and isEnableScan.
 */
package app.trade;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.enums.ScannerState;
import com.pelnomex.QPP.exceptions.DexException;

public final class ScanStateMapper implements Function {
	
	public final QrCode qrCode;
	public final TransferSocketBase parent;
	
	public ScanStateMapper(TransferSocketBase parent, QrCode qrCode) {
		this.parent = parent;
		this.qrCode = qrCode;
	}

	@Override
	public final Object apply(Object p0) throws Exception {
		ScannerState state = (ScannerState) p0;
		// Only the transfer and punch-ticket states can continue. Every other state fails with
		// DexException(-23).
		switch (qrCode.getScanState()) {
			case REQUEST_TRANSFER:
			case PUNCH_TICKET:
				// A transfer or punch-ticket code that is not enabled fails with DexException(-45)
				// instead.
				if (qrCode.isEnableScan()) {
					long pid = qrCode.getPid();
					Flowable flowable = parent.fetchItemWithStatus(pid);
					ProductFlowMapper mapper = new ProductFlowMapper(this, 2);
					int bufferSize = Flowable.bufferSize();
					return flowable.flatMap(mapper, false, bufferSize, bufferSize);
				}
				throw new DexException(-45);
				
			default:
				throw new DexException(-23);
		}
	}
}
