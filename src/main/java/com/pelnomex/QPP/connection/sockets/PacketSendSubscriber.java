package com.pelnomex.QPP.connection.sockets;

import com.google.gson.internal.c_2;

import rx.Emitter3;
import rx.ObservableSource;

import rxscheduler.IoScheduler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class PacketSendSubscriber implements ObservableSource<Boolean> {
    public final OnPacketReceiveListener listener;
    public final SocketManger manager;
    public final PacketBuffer packet;

    public PacketSendSubscriber(SocketManger socketManger, PacketBuffer packetBuffer, OnPacketReceiveListener packetListener) {
        this.manager = socketManger;
        this.packet = packetBuffer;
        this.listener = packetListener;
    }

    @Override
    public final void subscribe(Emitter3<Boolean> emitter) {
        SocketManger socketManager = this.manager;
        PacketBucket packetCache = socketManager.serverConfig.current;
        ProtocolNumber protocolNumber = this.packet.protocol;
        PacketBuffer packet = this.packet;
        packetCache.sequenceCounter = (packetCache.sequenceCounter % 60000) + 1;
        packet.sequence = packetCache.sequenceCounter;
        packet.sendTime = System.currentTimeMillis();
        String protocol = String.valueOf(packet.protocol.getTotalValue());
        LinkedHashMap<String, List<PacketBuffer>> packets = packetCache.packets;
        List<PacketBuffer> buffers = packets.get(protocol);
        if (buffers == null) {
            buffers = new ArrayList();
        }
        buffers.add(packet);
        packets.put(protocol, buffers);
        Collection<List<PacketBuffer>> collection = packets.values();
        List waitingList = new ArrayList();
        for (List<PacketBuffer> list : collection) {
            waitingList.addAll(list);
        }
        socketManager.waitingPackets = waitingList;
        OnPacketReceiveListener listener = this.listener;
        if (listener != null) {
            packet.listener = listener;
            packet.listener.packetNumber = packet.requestId;
        }
        byte[] bytes = c_2.m(new byte[]{(byte) 30}, packetCache.serverIdBytes);
        bytes = c_2.m(bytes, c_2.i(packet.sequence));
        bytes = c_2.m(bytes, packet.writeBuffer.toByteArray());
        TcpSocket tcpSocket = socketManager.tcpSocket;
        IoScheduler.instance.scheduleDirect(new TcpSendTask(tcpSocket, bytes), 0L, TimeUnit.MILLISECONDS);
        socketManager.log("" + protocolNumber.toString() + "" + packet.sequence + "");
        emitter.onComplete();
    }
}
