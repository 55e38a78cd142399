/*
 * Socket reply listener for three product and barter actions, chosen by kind. Each onComplete
 * reads a status byte: 0 carries an error code and goes to onError, and 1 carries a long that
 * drives the success path. Kind 0 reports updated barter info and starts polling for trade
 * updates. Kind 1 logs an exchange and reports its result. Any other kind stores the long on the
 * Trade as its sender height and reports the change.
 */
package app.trade;

import com.pelnomex.QPP.beans.exchange.ExchangeResult;
import com.pelnomex.QPP.beans.exchange.Option;
import com.pelnomex.QPP.beans.exchange.QuickOption;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.exceptions.SocketException;
import com.pelnomex.QPP.utils.AnalyticsHelper;

import app.listener.ServiceCallbacks;
import app.trade2.ProductPresenter;
import app.billing.LoadingListener;

public final class TradeSocketCallback extends OnPacketReceiveListener {
    public final int kind;
    public final BarterPresenter owner;
    /**
     * Holds a BarterInfo for kind 0, a QuickOption for kind 1 and a Trade for any other kind.
     */
    public final Object payload;

    public TradeSocketCallback(ProductPresenter productPresenter, Object obj, int i) {
        super();
        this.kind = i;
        // Kinds other than 0 cast owner back to ProductPresenter.
        this.owner = productPresenter;
        this.payload = obj;
    }

    /**
     * Every failure goes to the matching view callback. Kind 0 reports only when the view is a
     * ServiceCallbacks.
     */
    @Override
    public final void onError(SocketException socketException) {
        switch (this.kind) {
            case 0: {
                BasePresenter2 presenter = this.owner;
                presenter.hideViewLoading();
                LoadingListener view = presenter.view;
                if (view instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) view).onSocketError13(socketException);
                }
                return;
            }
            case 1: {
                ProductPresenter productPresenter = (ProductPresenter) this.owner;
                ((ServiceCallbacks) productPresenter.view).onSocketError8(socketException);
                // In this branch the view callback runs before the loading indicator is hidden;
                // the other branches hide it first.
                productPresenter.hideViewLoading();
                return;
            }
            default: {
                ProductPresenter productPresenter = (ProductPresenter) this.owner;
                productPresenter.hideViewLoading();
                ((ServiceCallbacks) productPresenter.view).onSocketError4(socketException);
                return;
            }
        }
    }

    @Override
    public final void onComplete(PacketBuffer packetBuffer) {
        switch (this.kind) {
            case 0: {
                super.onComplete(packetBuffer);
                byte readByte = packetBuffer.readByte();
                // Kind 0 reads the char before checking the status, so the char is consumed on
                // success too and the long comes after it. Kinds 1 and up read the char only for
                // status 0. Any status other than 0 or 1 is ignored.
                char readChar = packetBuffer.readChar();
                if (readByte == 0) {
                    // Failure replies reuse onError, so they get the same hide-and-report handling
                    // as socket errors.
                    onError(new SocketException((int) readChar));
                } else if (readByte == 1) {
                    long readLong = packetBuffer.readLong();
                    BarterPresenter barterPresenter = this.owner;
                    barterPresenter.hideViewLoading();
                    LoadingListener view = barterPresenter.view;
                    if (view instanceof ServiceCallbacks) {
                        ((ServiceCallbacks) view).onBarterInfoUpdated((BarterInfo) this.payload);
                    }
                    // The reply's long is passed to pollTradeUpdates after the view has been told
                    // about the update.
                    barterPresenter.pollTradeUpdates(readLong);
                }
                return;
            }
            case 1: {
                ProductPresenter productPresenter = (ProductPresenter) this.owner;
                Option option = (QuickOption) this.payload;
                super.onComplete(packetBuffer);
                byte readByte = packetBuffer.readByte();
                if (readByte == 0) {
                    char readChar = packetBuffer.readChar();
                    onError(new SocketException((int) readChar));
                } else if (readByte == 1) {
                    long readLong = packetBuffer.readLong();
                    // The analytics event is logged before the view receives the ExchangeResult
                    // built from the reply's long and the option's target uid.
                    AnalyticsHelper.logCommodityId("ExchangeCommodity", option.getAnalyticsID());
                    ((ServiceCallbacks) productPresenter.view).onExchangeResult(ExchangeResult.create(readLong, option.getTargetUid()));
                    productPresenter.hideViewLoading();
                }
                return;
            }
            default: {
                ProductPresenter productPresenter = (ProductPresenter) this.owner;
                Trade trade = (Trade) this.payload;
                super.onComplete(packetBuffer);
                byte readByte = packetBuffer.readByte();
                if (readByte == 0) {
                    char readChar = packetBuffer.readChar();
                    onError(new SocketException((int) readChar));
                } else if (readByte == 1) {
                    // The trade is changed in place before it is passed to the view.
                    trade.setSenderHeight(packetBuffer.readLong());
                    productPresenter.hideViewLoading();
                    ((ServiceCallbacks) productPresenter.view).onTradeChanged(trade);
                }
                return;
            }
        }
    }
}
