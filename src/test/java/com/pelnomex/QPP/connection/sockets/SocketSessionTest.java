package com.pelnomex.QPP.connection.sockets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.exceptions.SocketException;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The session rules under the socket jobs, against the server stand-in: resend after a gap, keep-alive, resume. */
@RunWith(RobolectricTestRunner.class)
public class SocketSessionTest {
    private StubServer server;
    private SocketManger manager;

    @Before
    public void start() throws Exception {
        // Built with 0, 0; the TCP port is read back through tcpPort() below, so the config never
        // holds a fixed number.
        server = new StubServer(0, 0);
        // as MyApplication builds it, with the stand-in's port in place of the array's
        ServerConfig config = new ServerConfig();
        config.available = new ArrayList<>();
        config.candidates = new ArrayList<>();
        config.hosts = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.server_hosts);
        config.ports = new int[]{server.tcpPort()};
        config.pool = new ArrayList<>();
        config.pickServer();
        config.pickHost();
        // MyApplication has already begun connecting with its own config: stop that first
        manager = SocketHelper.getInstance().manager;
        manager.disconnect();
        // and the listeners that earlier screens and presenters left on the shared manager
        manager.listeners.clear();
        manager.serverConfig = config;
    }

    @After
    public void stop() {
        manager.disconnect();
        manager.listeners.clear();
        server.stop();
    }

    private PacketBuffer call(PacketBuffer request) throws InterruptedException {
        BlockingQueue<Object> replies = new LinkedBlockingQueue<>();
        // Replies and errors land in one queue from the io scheduler. After up to 30 s, anything
        // but a PacketBuffer fails the test, with the reply in the message.
        request.executor = Schedulers.io();
        SocketHelper.sendPacket(request, new OnPacketReceiveListener() {
            @Override
            public void onComplete(PacketBuffer packet) {
                replies.add(packet);
            }

            @Override
            public void onError(SocketException error) {
                replies.add(error);
            }
        });
        Object reply = replies.poll(30, TimeUnit.SECONDS);
        assertTrue("reply was " + reply, reply instanceof PacketBuffer);
        return (PacketBuffer) reply;
    }

    /**
     * A field rather than a local, so the listener added in connect keeps feeding it after a
     * reconnect, which the resume test then polls.
     */
    private final BlockingQueue<PacketBucket> acks = new LinkedBlockingQueue<>();

    private PacketBucket connect() throws InterruptedException {
        SocketHelper.addListener(new SocketListener() {
            @Override
            public void onAck(PacketBucket bucket) {
                acks.add(bucket);
            }
        });
        manager.connect();
        PacketBucket bucket = acks.poll(15, TimeUnit.SECONDS);
        assertNotNull("no ack after handshake and join 31", bucket);
        return bucket;
    }

    @Test
    public void aSequenceGapIsResentFromTheStartAndAnswered() throws Exception {
        PacketBucket bucket = connect();
        // With the counter at 7, the request goes out as 8.
        bucket.sequenceCounter = 7;
        PacketBuffer request = PacketBuffer.createResponse(46);
        request.writeLong(7);
        // the server expects 1, gets 8, asks with 34; the pending packet goes again as 1
        PacketBuffer reply = call(request);
        assertEquals(1, reply.readByte());
        assertEquals(1L, reply.readLong());
        // The resend renumbered this same request object to 1.
        assertEquals(1, request.sequence);
    }

    @Test
    public void keepAliveIsAnsweredAndADroppedLinkResumesItsSession() throws Exception {
        PacketBucket bucket = connect();
        long before = manager.lastReceiveTime;
        // With lastKeepAliveTime zeroed, the loop waits up to 5 s (100 × 50 ms) for a receive time
        // later than the one at connect.
        manager.lastKeepAliveTime = 0;
        for (int i = 0; i < 100 && manager.lastReceiveTime == before; i++) Thread.sleep(50);
        assertTrue("no 255 back", manager.lastReceiveTime > before);

        // Holds the bucket's array from before the drop; the check below compares contents.
        byte[] key = bucket.serialNumber;
        // Forcing DISCONNECT drops the link; the ack listener from connect then reports the
        // reconnect into acks.
        manager.serverSocket.setState(TcpSocket.State.DISCONNECT);
        PacketBucket resumed = acks.poll(15, TimeUnit.SECONDS);
        // 113 with the same numbers: the server knows them, so the session is resumed, not renewed
        assertNotNull("no reconnect", resumed);
        assertTrue(resumed == bucket && resumed.loaded);
        assertArrayEquals(key, resumed.serialNumber);
        assertEquals(ServerHelper.LoginStatus.ONLINE, ServerHelper.getInstance().loginStatus);
    }
}
