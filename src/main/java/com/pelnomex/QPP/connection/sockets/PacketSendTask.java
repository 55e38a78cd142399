/*
 * Handles one incoming frame. It takes the oldest waiting request filed under the same protocol
 * key in the current server bucket. Unless that request turned broadcasting off, each enabled
 * socket listener gets its own copy of the frame. The matched request then receives a reply copy
 * through a NotificationTask on the request's executor.
 */
package com.pelnomex.QPP.connection.sockets;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class PacketSendTask implements Runnable {
    public final byte[] data;
    public final SocketManger manager;
    public final ProtocolNumber protocolNumber;
    public final int sequence;
    public final long requestId;

    public PacketSendTask(SocketManger manager, ProtocolNumber protocolNumber, int sequence, long requestId, byte[] data) {
        this.manager = manager;
        this.protocolNumber = protocolNumber;
        this.sequence = sequence;
        this.requestId = requestId;
        this.data = data;
    }

    @Override
    public final void run() {
        PacketBuffer packetBuffer;
        String protocol = "" + this.protocolNumber.toString() + "" + this.sequence + "";
        this.manager.log(protocol);
        try {
            LinkedHashMap<String, List<PacketBuffer>> packets = this.manager.serverConfig.current.packets;
            if (packets == null || packets.size() <= 0) {
                packetBuffer = null;
            } else {
                // Switches from the log text to the map key format used by PacketSendSubscriber.
                protocol = String.valueOf(this.protocolNumber.getTotalValue());
                List<PacketBuffer> buffers = packets.get(protocol);
                if (buffers == null || buffers.size() <= 0) {
                    packetBuffer = null;
                } else {
                    // Removes the oldest request, matching replies first-in first-out per
                    // protocol.
                    packetBuffer = buffers.remove(0);
                    if (buffers.size() == 0) {
                        // Dropping the emptied list keeps the map limited to keys that still have
                        // waiting requests.
                        packets.remove(protocol);
                    }
                }
            }
            byte[] bytes = this.data;
            // Packets without a waiting request, or whose request allows it, go to every enabled listener
            if (packetBuffer == null || packetBuffer.broadcastReply) {
                Iterator it = this.manager.listeners.iterator();
                while (it.hasNext()) {
                    SocketListener socketListener = (SocketListener) it.next();
                    if (socketListener.enabled) {
                        // Each receiver gets a fresh buffer over a copied byte array, so its read
                        // position is independent of the others.
                        PacketBuffer copy = new PacketBuffer(this.protocolNumber, this.sequence, this.requestId, bytes);
                        // Special protocols are delivered as received packets; all others are
                        // reported through onPacketSent.
                        if (this.protocolNumber.isSpecial()) {
                            socketListener.onPacketReceived(copy);
                        } else {
                            socketListener.onPacketSent(copy);
                        }
                    }
                }
            }
            if (packetBuffer != null) {
                // Built separately from the broadcast copies, so the requester starts reading at
                // offset 0.
                PacketBuffer reply = new PacketBuffer(this.protocolNumber, this.sequence, this.requestId, bytes);
                packetBuffer.executor.scheduleDirect(new NotificationTask(0, packetBuffer, reply));
            }
        } catch (Exception e) {
            // Any failure is only logged; a request already removed from the map stays removed.
            this.manager.log(e.toString());
        }
    }
}
