/*
 * Callbacks for each state of a transfer. Canceled, confirm, pending, retry and success each carry
 * the TransferRequest, so the view has the request at every such step. Error and failure carry a
 * DexException and the network error a SocketException, and none of these three include the
 * request.
 */
package app.callback;

import com.pelnomex.QPP.beans.TransferRequest;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.SocketException;

import app.callbacks.BaseCallback;

public interface TransferView extends BaseCallback
{
    void showTransferCanceled(TransferRequest transferRequest);

    void showTransferConfirm(TransferRequest transferRequest);

    void showTransferError(DexException digException);

    void showTransferFailure(DexException digException);

    void showTransferNetworkError(SocketException socketException);

    void showTransferPending(TransferRequest transferRequest);

    void showTransferRetry(TransferRequest transferRequest);

    void showTransferSuccess(TransferRequest transferRequest);
}
