/*
 * Holds one server's session state: its id, the two-byte form of that id used in outgoing frame
 * headers, the sequence counter and the retry count. It also uses the inherited protocol-keyed map
 * of requests that are still waiting for replies.
 */
package com.pelnomex.QPP.connection.sockets;

import java.util.LinkedHashMap;
import java.util.List;

public final class PacketBucket extends PacketCache {
    public byte[] randomNumber;
    public byte[] serialNumber;
    public final int serverId;
    public final byte[] serverIdBytes;
    public boolean loaded;
    public int sequence = 1;
    public int sequenceCounter = 1;
    public long retriesLeft = 3;
    public long startTime = 0;

    public PacketBucket(int serverId) {
        this.packets = new LinkedHashMap();
        this.serverId = serverId;
        // Computed once, because serverId is final.
        this.serverIdBytes = ByteConverter.toShortBytes(this.serverId);
    }

    public final void reset() {
        this.randomNumber = null;
        this.serialNumber = null;
        this.sequence = 1;
        // The send path increments before use, so after a reset the next frame gets sequence 1.
        this.sequenceCounter = 0;
        this.startTime = 0;
        this.retriesLeft = 3;
        LinkedHashMap<String, List<PacketBuffer>> packets = this.packets;
        if (packets != null && packets.size() > 0) {
            packets.clear();
        }
    }
}
