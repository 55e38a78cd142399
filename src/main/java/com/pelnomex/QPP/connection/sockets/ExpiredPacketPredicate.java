/*
 * Guava predicate that flags a pending packet as expired once 15 seconds have passed since it was
 * sent. Before the packet is removed, it posts SocketException(-2) to that packet's listener.
 */
package com.pelnomex.QPP.connection.sockets;

import com.google.common.base.Predicate;
import com.pelnomex.QPP.exceptions.SocketException;

/**
 * 判別是否過期請求
 */
public final class ExpiredPacketPredicate implements Predicate<PacketBuffer> {

    @Override
    public final boolean apply(PacketBuffer packetBuffer) {
        boolean isExpired = false;
        if (packetBuffer != null) {
            // The absolute value makes a send time in the future, for example after a clock
            // change, count as elapsed time too.
            long elapsed = Math.abs(System.currentTimeMillis() - packetBuffer.sendTime);
            if (elapsed >= 15000L) {
                isExpired = true;
            }
        }
        if (isExpired) {
            SocketException error = new SocketException(-2);
            packetBuffer.postError(error);
        }
        return isExpired;
    }
}
