package com.pelnomex.QPP.connection.sockets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelnomex.QPP.exceptions.SocketException;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wire rules the socket jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class SocketFramingTest {

    @Test
    public void dataIsLittleEndianAndStringsAreUtf16WithTwoByteLength() {
        // The request starts with the command byte 14, then the long in little-endian order, so
        // 0x0102030405060708 goes out as 8, 7, ..., 1.
        PacketBuffer out = PacketBuffer.createRequest(14, 0x0102030405060708L);
        out.writeInt(0x11223344);
        // Aé is two UTF-16 units, so its length head is 4 bytes, written as 0, 4. The characters
        // follow low byte first: 'A', 0 and 0xe9, 0.
        out.writeString("Aé");
        ArrayList<String> list = new ArrayList<>(Arrays.asList("x", "yz"));
        out.writeStringList(list);
        byte[] bytes = out.writeBuffer.toByteArray();
        // Only the first 19 bytes are compared: 1 command byte, 8 for the long, 4 for the int and
        // 6 for the string. The list after them is checked by reading it back.
        assertArrayEquals(new byte[]{14, 8, 7, 6, 5, 4, 3, 2, 1, 0x44, 0x33, 0x22, 0x11, 0, 4, 'A', 0, (byte) 0xe9, 0},
                Arrays.copyOf(bytes, 19));

        // The copy starts after the command byte, so the reader begins at the long.
        PacketBuffer in = new PacketBuffer(ProtocolNumber.create(14, 0), 1, 0, Arrays.copyOfRange(bytes, 1, bytes.length));
        assertEquals(0x0102030405060708L, in.readLong());
        assertEquals(0x11223344, in.readInt());
        assertEquals("Aé", in.readString());
        assertEquals(list, in.readStringList());
        // reading past the end gives zeroes and no string
        assertEquals(0L, in.readLong());
        assertNull(in.readString());
    }

    @Test
    public void framesCarryAThreeByteBigEndianLength() throws Exception {
        // Port 0 lets the system pick a free port, and the backlog of 1 lets the client's connect
        // finish before accept is called.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            TcpSocket socket = connectedSocket(server.getLocalPort());
            byte[] payload = new byte[300];
            payload[0] = 30;
            // The send runs on another thread while this one blocks in accept and readFully.
            Schedulers.single().scheduleDirect(new TcpSendTask(socket, payload));
            try (Socket accepted = server.accept()) {
                DataInputStream in = new DataInputStream(accepted.getInputStream());
                byte[] head = new byte[3];
                in.readFully(head);
                // 300 = 1 × 256 + 44, so the length head is 0, 1, 44, high byte first, and counts
                // only the payload.
                assertArrayEquals(new byte[]{0, 1, 44}, head);
                byte[] body = new byte[300];
                in.readFully(body);
                assertArrayEquals(payload, body);
            } finally {
                socket.disconnect();
            }
        }
    }

    /** A frame whose payload comes in two parts, with a read wait (4 s) between them, is still read whole. */
    @Test
    public void aFrameSplitByAReadWaitIsReadWhole() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            TcpSocket socket = connectedSocket(server.getLocalPort());
            SocketManger manager = new SocketManger();
            // With the manager's callback as the listener, a completed frame shows up in
            // manager.lastReceiveTime.
            socket.listener = manager.socketCallback;
            try (Socket accepted = server.accept()) {
                OutputStream out = accepted.getOutputStream();
                out.write(new byte[]{0, 0, 9, (byte) 255, 0, 0, 0}); // a 255 answer of nine bytes, four of them sent
                out.flush();
                // 4.5 s is longer than the 4 s read wait, so the reader waits out once while the
                // frame is still partial.
                Thread.sleep(4500);
                out.write(new byte[5]);
                out.flush();
                // Polls for up to 2 s (100 × 20 ms) for the completed frame to set
                // lastReceiveTime.
                for (int i = 0; i < 100 && manager.lastReceiveTime == 0; i++) Thread.sleep(20);
                assertTrue(manager.lastReceiveTime > 0);
            } finally {
                socket.disconnect();
            }
        }
    }

    /**
     * After START_CONNECT is set, the loop polls for up to 4 s (200 × 20 ms) and returns the
     * socket whether or not it reached CONNECT_SUCCESS, so any failure shows in the caller's
     * checks.
     */
    private TcpSocket connectedSocket(int port) throws InterruptedException {
        TcpSocket socket = new TcpSocket();
        socket.address = new TcpSocket.IpAddress();
        socket.address.host = "127.0.0.1";
        socket.address.port = port;
        socket.setState(TcpSocket.State.START_CONNECT);
        for (int i = 0; i < 200 && socket.state != TcpSocket.State.CONNECT_SUCCESS; i++) Thread.sleep(20);
        return socket;
    }

    @Test
    public void outgoingAndIncomingSequencesWrapAt60000() throws Exception {
        SocketManger manager = new SocketManger();
        ServerConfig config = new ServerConfig();
        config.current = new PacketBucket(28001);
        manager.serverConfig = config;
        // Both fields point at one bucket, so the counter set below is seen through either of
        // them.
        manager.session = config.current;
        config.current.sequenceCounter = 60000;
        PacketBuffer packet = PacketBuffer.createRequest(5, 5);
        // blockingSubscribe runs the send on this thread, and with the counter at 60000 the packet
        // gets 1, not 60001 or 0.
        Observable.create(new PacketSendSubscriber(manager, packet, null)).blockingSubscribe();
        assertEquals(1, packet.sequence);

        // a data packet from our source with the expected serial 60000 moves the expectation to 1
        config.current.sequence = 60000;
        TcpSocket socket = new TcpSocket();
        socket.listener = manager.socketCallback;
        byte[] frame = new byte[14];
        frame[0] = 30;
        // Bytes 1 and 2 carry the bucket's server id, and bytes 3 and 4 carry the serial high byte
        // first, 60000 as 234, 96; byte 5 is 255.
        System.arraycopy(config.current.serverIdBytes, 0, frame, 1, 2);
        frame[3] = (byte) (60000 >> 8);
        frame[4] = (byte) 60000;
        frame[5] = (byte) 255;
        // handlePacket takes a frame without the three-byte length head, so no connection is
        // needed.
        socket.handlePacket(frame);
        assertEquals(1, config.current.sequence);
        // an out-of-order serial leaves it where it was
        frame[4] = 9;
        socket.handlePacket(frame);
        assertEquals(1, config.current.sequence);
        socket.disconnect();
    }

    @Test
    public void pendingPacketsExpireAfter15Seconds() throws Exception {
        PacketBucket bucket = new PacketBucket(28001);
        CountDownLatch failed = new CountDownLatch(1);
        AtomicReference<SocketException> error = new AtomicReference<>();
        PacketBuffer old = PacketBuffer.createRequest(14, 14);
        // The error comes through the io scheduler set here, so the test waits on a latch for up
        // to 5 s instead of checking right away.
        old.executor = Schedulers.io();
        // This one is 15000 ms old and the fresh one 14000 ms, so the 15 s limit falls between
        // them.
        old.sendTime = System.currentTimeMillis() - 15000;
        old.listener = new OnPacketReceiveListener() {
            @Override
            public void onError(SocketException e) {
                error.set(e);
                failed.countDown();
            }
        };
        PacketBuffer fresh = PacketBuffer.createRequest(14, 14);
        fresh.sendTime = System.currentTimeMillis() - 14000;
        List<PacketBuffer> waiting = new ArrayList<>(Arrays.asList(old, fresh));
        bucket.packets.put("14", waiting);

        // With false, only packets past the limit are failed and removed; here that is the old
        // one, with error code -2.
        bucket.clearPackets(false);
        assertTrue(failed.await(5, TimeUnit.SECONDS));
        assertEquals(-2, error.get().getErrorCode());
        assertEquals(Arrays.asList(fresh), bucket.packets.get("14"));

        // With true, the command's whole list goes, key included.
        bucket.clearPackets(true);
        assertFalse(bucket.packets.containsKey("14"));
    }
}
