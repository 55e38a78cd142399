/*
 * Runs on the socket reply to a billing packet. It clears the busy flag of the connector from
 * BillingConnectorProvider, then reads a status byte, a purchase string and, for status 0, a
 * trailing char to decide on acknowledgement.
 */
package app.trade;

import com.android.billingclient.api.BillingClient;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.exceptions.SocketException;

import app.billing.purchase.BillingConnectorProvider;

/**
 * Handles the server's reply to a billing packet and, depending on the status byte, acknowledges
 * the purchase through the BillingPurchaseHandler held by the callback.
 */
public final class BillingSocketSubscriber extends OnPacketReceiveListener {
    /**
     * Supplies the subscriber, billing client and handler used for acknowledgement.
     */
    public final ConsumeCallback callback;

    public BillingSocketSubscriber(ConsumeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(SocketException ex) {
    }

    @Override
    public final void onComplete(PacketBuffer packet) {
        ConsumeCallback owner = this.callback;
        SimpleSubscriber subscriber = owner.val$c;
        BillingClient billing = owner.val$b;
        BillingPurchaseHandler source = owner.handler;

        super.onComplete(packet);
        // The connector is marked idle before the reply is parsed, so it is released whatever the
        // status.
        BillingConnectorProvider.getInstance().connector.busy = false;

        byte status = packet.readByte();
        String s = packet.readString();

        switch(status) {
            case 0: {
                char ch = packet.readChar();
                // With status 0 the purchase is acknowledged unless the char equals one of these
                // two values; status 1 acknowledges unconditionally, and other statuses do
                // nothing.
                if(ch != '\u00a0' && ch != '\u00a2') {
                    source.acknowledgePurchase(billing, s, subscriber);
                }

                break;
            }
            case 1: {
                source.acknowledgePurchase(billing, s, subscriber);
            }
        }
    }
}
