/*
 * Handles the reply packet to an export request, whose first byte is a flag: 0 is followed by a
 * char error code and 1 by a string result. A socket failure and flag 0 both end in onError, while
 * flag 1 hides the loading view and hands the view an ExportResult built from the stored
 * ExportInfo's chain type and that string.
 */
package app.trade2;

import app.listener.ServiceCallbacks;
import com.pelnomex.QPP.beans.nfts.ExportInfo;
import com.pelnomex.QPP.beans.nfts.ExportResult;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.exceptions.SocketException;

public class ExportSocketCallback extends OnPacketReceiveListener
{
    public final ProductPresenter presenter;
    public final ExportInfo exportInfo;

    public ExportSocketCallback(ProductPresenter presenter, ExportInfo exportInfo)
    {
        this.presenter = presenter;
        this.exportInfo = exportInfo;
    }

    @Override
    public void onError(SocketException e)
    {
        // Both paths call hideViewLoading before the view is cast to ServiceCallbacks and called.
        presenter.hideViewLoading();
        ((ServiceCallbacks) presenter.view).onSocketError14(e);
    }

    @Override
    public void onComplete(PacketBuffer result)
    {
        super.onComplete(result);
        int flag = result.readByte();
        // Any other flag value matches no case, so the view gets no callback at all.
        switch (flag)
        {
            case 0:
                char errorCode = result.readChar();
                onError(new SocketException(errorCode));
                break;
            case 1:
                String strResult = result.readString();
                presenter.hideViewLoading();
                ((ServiceCallbacks) presenter.view).onExportResult(ExportResult.create(exportInfo.getChainType(), strResult));
                break;
        }
    }
}
