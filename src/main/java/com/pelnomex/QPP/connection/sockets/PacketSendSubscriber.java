/*
 * Runs when a send is subscribed to. It stamps the packet with the next sequence number from the
 * current server bucket and queues it under its protocol key so the reply can be matched. It then
 * republishes the manager's flat waiting list, builds the frame header and hands the bytes to a
 * single-threaded scheduler. The emitter completes without emitting a value, and it does so before
 * the write actually runs.
 */
package com.pelnomex.QPP.connection.sockets;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class PacketSendSubscriber implements ObservableOnSubscribe<Boolean> {
    public final OnPacketReceiveListener listener;
    public final SocketManger manager;
    public final PacketBuffer packet;

    public PacketSendSubscriber(SocketManger socketManger, PacketBuffer packetBuffer, OnPacketReceiveListener packetListener) {
        this.manager = socketManger;
        this.packet = packetBuffer;
        this.listener = packetListener;
    }

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) {
        SocketManger socketManager = this.manager;
        PacketBucket packetCache = socketManager.serverConfig.current;
        ProtocolNumber protocolNumber = this.packet.protocol;
        PacketBuffer packet = this.packet;
        // Cycles through 1..60000: 59999 becomes 60000, and 60000 wraps to 1.
        packetCache.sequenceCounter = (packetCache.sequenceCounter % 60000) + 1;
        packet.sequence = packetCache.sequenceCounter;
        packet.sendTime = System.currentTimeMillis();
        // The same string key is used when the receive side looks up waiting requests.
        String protocol = String.valueOf(packet.protocol.getTotalValue());
        LinkedHashMap<String, List<PacketBuffer>> packets = packetCache.packets;
        List<PacketBuffer> buffers = packets.get(protocol);
        if (buffers == null) {
            buffers = new ArrayList();
        }
        // Appending keeps same-protocol requests in send order, so the oldest one is matched to
        // the first reply that arrives.
        buffers.add(packet);
        packets.put(protocol, buffers);
        // Rebuilds the snapshot in map insertion order, covering every protocol's waiting
        // requests.
        Collection<List<PacketBuffer>> collection = packets.values();
        List waitingList = new ArrayList();
        for (List<PacketBuffer> list : collection) {
            waitingList.addAll(list);
        }
        socketManager.waitingPackets = waitingList;
        OnPacketReceiveListener listener = this.listener;
        if (listener != null) {
            packet.listener = listener;
            // Tags the listener with the request id so callbacks can be tied to this request.
            packet.listener.packetNumber = packet.requestId;
        }
        // Frame layout: byte 30, two server-id bytes, two sequence bytes, then the packet body.
        // The 3-byte length prefix is added later by TcpSendTask.
        byte[] bytes = ByteConverter.concat(new byte[]{(byte) 30}, packetCache.serverIdBytes);
        bytes = ByteConverter.concat(bytes, ByteConverter.toShortBytes(packet.sequence));
        bytes = ByteConverter.concat(bytes, packet.writeBuffer.toByteArray());
        TcpSocket tcpSocket = socketManager.serverSocket;
        // The single scheduler runs writes one at a time in submission order, so frames from
        // different callers do not interleave.
        Schedulers.single().scheduleDirect(new TcpSendTask(tcpSocket, bytes), 0L, TimeUnit.MILLISECONDS);
        socketManager.log("" + protocolNumber.toString() + "" + packet.sequence + "");
        emitter.onComplete();
    }
}
