/*
 * Handles socket replies for two presenter requests, chosen by mode. Mode 0 handles a launch-info
 * update whose payload is a LaunchInfo. Any other mode handles a commodity exchange whose payload
 * is an Option and whose owner must be a ProductPresenter. onComplete reads a status byte: status
 * 1 reads the success fields and notifies the view, and status 0 reads an error char and routes a
 * SocketException through onError, which hides loading and hands the error to the view.
 */
package app.trade;

import com.pelnomex.QPP.beans.exchange.ExchangeResult;
import com.pelnomex.QPP.beans.exchange.Option;
import com.pelnomex.QPP.beans.launch.LaunchInfo;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.exceptions.SocketException;
import com.pelnomex.QPP.utils.AnalyticsHelper;

import app.billing.LoadingListener;
import app.listener.ServiceCallbacks;
import app.trade2.ProductPresenter;

import java.io.Serializable;

public final class LaunchExchangeSocketHandler extends OnPacketReceiveListener {

    public final int mode;
    public final Serializable payload;
    public final BasePresenter2 owner;

    public LaunchExchangeSocketHandler(BasePresenter2 presenter, Serializable data, int mode) {
        this.mode = mode;
        owner = presenter;
        payload = data;
    }

    @Override
    public final void onError(SocketException exception) {
        // Mode 0 calls the view only if it implements ServiceCallbacks. The other mode casts it
        // unconditionally, so it requires a ServiceCallbacks view.
        switch (mode) {
            case 0: {
                owner.hideViewLoading();

                LoadingListener view = owner.view;

                if (view instanceof ServiceCallbacks) {
                    ServiceCallbacks callbacks = (ServiceCallbacks) view;

                    callbacks.onSocketError7(exception);
                }
                break;
            }
            default: {
                ProductPresenter presenter = (ProductPresenter) owner;
                presenter.hideViewLoading();

                LoadingListener view = presenter.view;
                ServiceCallbacks callbacks = (ServiceCallbacks) view;

                callbacks.onSocketError11(exception);
                break;
            }
        }
    }

    @Override
    public final void onComplete(PacketBuffer buffer) {
        switch (mode) {
            case 0: {
                super.onComplete(buffer);

                byte state = buffer.readByte();
                // In this mode the error char follows the status byte on every path, so it is read
                // before the switch and the success longs are read after it.
                char errorCode = buffer.readChar();

                // A status other than 0 or 1 matches no case, so loading is not hidden and the
                // view is not called.
                switch (state) {
                    case 1:
                        long dexHeight = buffer.readLong();
                        long productId = buffer.readLong();
                        long deadlineHeight = buffer.readLong();

                        owner.hideViewLoading();

                        LoadingListener view = owner.view;

                        if (view instanceof ServiceCallbacks) {
                            // The constructor's payload is cast to LaunchInfo here, so mode 0 must
                            // be built with one.
                            LaunchInfo launchInfo = (LaunchInfo) payload;
                            ServiceCallbacks callbacks = (ServiceCallbacks) view;

                            callbacks.onLaunchInfoUpdated(launchInfo);
                        }
                        break;
                    case 0:
                        onError(new SocketException(errorCode));
                        break;
                }
                break;
            }
            default: {
                final ProductPresenter presenter = (ProductPresenter) owner;
                final Option option = (Option) payload;
                super.onComplete(buffer);

                final byte responseCode = buffer.readByte();

                // Unlike mode 0, the exchange reply carries the error char only when the code is
                // 0.
                switch (responseCode) {
                    case 1:
                        long requestId = buffer.readLong();

                        AnalyticsHelper.logCommodityId("ExchangeCommodity", option.getAnalyticsID());

                        ServiceCallbacks callbacks = (ServiceCallbacks) presenter.view;
                        long targetId = option.getTargetUid();
                        // The result pairs the server's request id with the Option's target uid.
                        // It is built after an analytics event logged under the option's analytics
                        // id.
                        ExchangeResult result = ExchangeResult.create(requestId, targetId);

                        callbacks.onExchangeResult(result);
                        // On this path the view is notified before hideViewLoading is called.
                        presenter.hideViewLoading();
                        break;
                    case 0:
                        char value = buffer.readChar();
                        SocketException exception = new SocketException(value);

                        onError(exception);
                        break;
                }
                break;
            }
        }
    }

}
