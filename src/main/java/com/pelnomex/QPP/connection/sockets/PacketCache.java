/*
 * Keeps pending server requests, grouped in lists under string keys. It clears them either by
 * failing all of them or by dropping only the expired ones.
 */
package com.pelnomex.QPP.connection.sockets;

import android.util.Log;

import com.google.common.collect.Iterables;
import com.pelnomex.QPP.exceptions.SocketException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 向伺服器請求的資料快取
 */
public abstract class PacketCache {

    /**
     * Null until it is assigned elsewhere, and clearPackets does nothing while it is null.
     */
    public LinkedHashMap<String, List<PacketBuffer>> packets;

    public final void clearPackets(boolean forceCancel) {
        LinkedHashMap<String, List<PacketBuffer>> packets = this.packets;
        if (packets != null)
            try {
                // Forced mode copies every buffer into one list, posts SocketException(-2) to
                // each, and then empties the whole map.
                if (forceCancel) {
                    Collection<List<PacketBuffer>> values = packets.values();
                    ArrayList<PacketBuffer> allPacket = new ArrayList<>();
                    for (List<PacketBuffer> value : values) {
                        allPacket.addAll(value);
                    }
                    for (PacketBuffer buffer : allPacket) {
                        SocketException error = new SocketException(-2);
                        buffer.postError(error);
                    }
                    packets.clear();
                } else {
                    // Removing through the key iterator drops emptied lists safely while the loop
                    // is still walking the map.
                    Iterator<String> iterator = packets.keySet().iterator();
                    while (iterator.hasNext()) {
                        List<PacketBuffer> packetList = packets.get(iterator.next());
                        if (packetList != null) {
                            // ExpiredPacketPredicate posts an error to each expired buffer before
                            // removeIf removes it.
                            Iterables.removeIf(packetList, new ExpiredPacketPredicate());
                            if (packetList.size() == 0) {
                                iterator.remove();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception stops the pass after logging, which can leave the map only partly
                // cleaned.
                Log.e("PacketCache", e.toString());
            }
    }
}
