/*
 * Callback contract through which an NFT export reports either a socket error or its result.
 */
package app.listeners;

import com.pelnomex.QPP.beans.nfts.ExportResult;
import com.pelnomex.QPP.exceptions.SocketException;

import app.callbacks.BaseCallback;

public interface NftExportView extends BaseCallback {

    void showError(SocketException error);

    void showExportResult(ExportResult result);
}
