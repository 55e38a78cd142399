/*
 * Keeps one TCP connection alive with a polling loop that the constructor starts on an RxJava io
 * thread, and turns its byte stream into frames for the SocketManger behind the listener. Every 20
 * ms the loop reads the shared state field. In START_CONNECT it builds the socket and connects,
 * WAIT_CONNECT promotes the state to CONNECT_SUCCESS, and in CONNECT_SUCCESS it reads frames that
 * each start with a 3-byte big-endian length and hands each body to handlePacket. handlePacket
 * dispatches on the body's first byte and updates the manager's state and session. setState and
 * disconnect lock the instance, and reaching DISCONNECT ends the loop, closes the socket and drops
 * the listener. Callers must set address before setting START_CONNECT, because the loop
 * dereferences it.
 */
package com.pelnomex.QPP.connection.sockets;

import android.annotation.SuppressLint;
import android.util.Log;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.EOFException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.List;

import javax.net.SocketFactory;

import org.apache.commons.lang3.ArrayUtils;

/**
 * TCP 連線處理
 */
public final class TcpSocket {

    /**
     * Created lazily by the loop in START_CONNECT when null, and set back to null by disconnect.
     */
    public Socket socket;

    /**
     * lastReadTime is reset when the connection opens and after each complete non-empty frame;
     * every idle-timeout check measures from it.
     */
    public long connectTime, lastReadTime;
    /**
     * Idle limit in milliseconds: with 10000, ten seconds without a complete frame ends the
     * connection, both in the loop and in isAlive.
     */
    public long timeout = 10000L;

    public final byte[] headerBuffer = new byte[3];

    public InputStream inputStream;
    public OutputStream outputStream;

    /**
     * Replaced by a fresh 3-byte array for every frame header read.
     */
    public byte[] header = new byte[3];
    /**
     * handlePacket and setState cast this to SocketManger.ConnectCallback, so any other
     * implementation makes the cast throw.
     */
    public SocketCallback listener;
    public IpAddress address;

    /**
     * The loop reads this at the start of every pass, and it decides what that pass does.
     */
    public State state = State.NONE;

    /**
     * Holds only the loop's subscription. Once disconnect disposes it the loop has ended, so a new
     * connection needs a new TcpSocket.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The loop moves START_CONNECT to WAIT_CONNECT to CONNECT_SUCCESS on its own; NONE just idles
     * until a caller sets START_CONNECT, and DISCONNECT ends the loop.
     */
    public enum State {
        NONE,
        START_CONNECT,
        WAIT_CONNECT,
        CONNECT_SUCCESS,
        DISCONNECT
    }

    public static final class IpAddress {
        public String host;
        public int port;

        @Override
        public final String toString() {
            return "IPAddress{host='" + this.host + "', port=" + this.port + '}';
        }
    }

    @SuppressLint("CheckResult")
    public TcpSocket() {
        // The emitter is only asked whether it is cancelled and never emits, so the Flowable
        // exists just to run this loop on a scheduler.
        var flowable = Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public final void subscribe(FlowableEmitter<Boolean> flowableEmitter) throws Exception {
                while (true) {
                    TcpSocket tcpSocket = TcpSocket.this;
                    State currentState = tcpSocket.state;

                    // Returning completes the subscription, so the loop cannot be restarted on
                    // this instance.
                    if (currentState == State.DISCONNECT) {
                        return;
                    }

                    boolean isExit = false;
                    try {
                        //開始建立連線
                        switch (currentState) {
                            case START_CONNECT:
                                if (tcpSocket.socket == null) {
                                    // SO_TIMEOUT of 4000 makes blocking reads throw
                                    // SocketTimeoutException after 4 s so the idle limit can be
                                    // checked. Linger 0 makes close reset the connection instead
                                    // of draining it, and NoDelay sends small writes at once.
                                    Socket tempSocket = SocketFactory.getDefault().createSocket();
                                    //接收緩衝區大小
                                    tempSocket.setReceiveBufferSize(65536);
                                    tempSocket.setTcpNoDelay(true);
                                    tempSocket.setKeepAlive(true);
                                    tempSocket.setSoLinger(true, 0);
                                    tempSocket.setSoTimeout(4000);
                                    tcpSocket.socket = tempSocket;
                                }

                                Log.e("TcpSocket", "建立 " + tcpSocket.address.toString() + " InetSocketAddress 物件");
                                InetSocketAddress socketAddr = new InetSocketAddress(tcpSocket.address.host, tcpSocket.address.port);
                                Log.e("TcpSocket", "開始 與  " + socketAddr.toString() + " 建立連接");
                                // Blocks for up to 10 s. A connect timeout is also a
                                // SocketTimeoutException; on a first attempt lastReadTime is still
                                // 0, so the elapsed time far exceeds timeout and the catch
                                // disconnects.
                                tcpSocket.socket.connect(socketAddr, 10000);
                                tcpSocket.inputStream = tcpSocket.socket.getInputStream();
                                tcpSocket.outputStream = tcpSocket.socket.getOutputStream();
                                //清空 timeout 累計時間
                                tcpSocket.connectTime = tcpSocket.lastReadTime = System.currentTimeMillis();
                                tcpSocket.setState(State.WAIT_CONNECT);
                                break;
                            case WAIT_CONNECT:
                                // connect has already returned, so isConnected is normally true
                                // and the state advances one pass, about 20 ms, later.
                                String host = tcpSocket.socket.getInetAddress().toString();
                                Log.e("TcpSocket", "等待連接..." + host);
                                //判斷連線成功
                                if (tcpSocket.socket.isConnected()) {
                                    Log.e("TcpSocket", "與" + host + "建立連接完成");
                                    tcpSocket.setState(State.CONNECT_SUCCESS);
                                }
                                break;
                            case CONNECT_SUCCESS:
                                //判斷有資料可以讀取
                                if (tcpSocket.inputStream.available() >= 3) {
                                    //取出三個 byte
                                    tcpSocket.header = new byte[3];
                                    tcpSocket.inputStream.read(tcpSocket.header);
                                    //三個 byte 組成封包長度
                                    int packetLength = (tcpSocket.header[0] & 0xff) << 16 |
                                            (tcpSocket.header[1] & 0xff) << 8 |
                                            (tcpSocket.header[2] & 0xff);

                                    // A zero-length frame is skipped without updating
                                    // lastReadTime, so it does not count as activity.
                                    if (packetLength > 0) {
                                        byte[] buffer = new byte[packetLength];
                                        int packetCount = 0;
                                        //取出網路訊號資料
                                        do {
                                            // Reads in chunks of at most 32768 bytes. Example: a
                                            // 70000-byte body takes reads of 32768, 32768 and 4464
                                            // if each call fills its request.
                                            int tempLen = Math.min(32768, packetLength - packetCount);
                                            int readLen;
                                            try {
                                                readLen = tcpSocket.inputStream.read(buffer, packetCount, tempLen);
                                            } catch (SocketTimeoutException e) {
                                                if (System.currentTimeMillis() - tcpSocket.lastReadTime > tcpSocket.timeout) {
                                                    throw e;
                                                }
                                                readLen = 0;
                                            }
                                            // -1 means the peer closed the stream. EOFException is
                                            // not a timeout, so the outer catch disconnects at
                                            // once.
                                            if (readLen < 0) {
                                                throw new EOFException("stream closed before packet end");
                                            }
                                            packetCount += readLen;
                                        } while (packetCount < packetLength);
                                        //更新 最後讀取時間
                                        tcpSocket.lastReadTime = System.currentTimeMillis();
                                        //處理封包
                                        tcpSocket.handlePacket(buffer);
                                    }
                                } else if (System.currentTimeMillis() - tcpSocket.lastReadTime > tcpSocket.timeout) {
                                    tcpSocket.setState(State.DISCONNECT);
                                }
                                break;
                            case DISCONNECT:
                                break;
                            case NONE:
                                break;
                        }
                    } catch (Exception e) {
                        String error = e.toString();
                        if (!(e instanceof SocketTimeoutException)) {
                            //非逾時錯誤, 直接斷線
                            isExit = true;
                            Log.e("TcpSocket", "連線錯誤 " + error);
                        } else {
                            //是否 超過 timeout
                            isExit = (System.currentTimeMillis() - tcpSocket.lastReadTime) > tcpSocket.timeout;
                            Log.e("TcpSocket", "封包讀取 逾時 ");
                        }
                        if (isExit) {
                            //斷線
                            tcpSocket.setState(State.DISCONNECT);
                        }
                    }

                    // The 20 ms pause keeps the loop from spinning while it polls available().
                    if (!flowableEmitter.isCancelled()) {
                        try {
                            Thread.sleep(20);
                        } catch (Exception e) {
                            Log.e("TcpSocket", e.toString());
                        }
                    }
                }
            }
        }, BackpressureStrategy.LATEST);


        // If the loop itself throws out of subscribe, the Flowable errors and this still moves the
        // socket to DISCONNECT.
        Consumer<Throwable> disconnectOnError = new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) throws Exception {
                TcpSocket.this.setState(State.DISCONNECT);
            }
        };
        Flowable<Boolean> errorHandledFlowable = flowable.doOnError(disconnectOnError);
        Scheduler scheduler = Schedulers.io();

        // subscribeOn runs the blocking loop on an io worker, so the constructor returns at once
        // while the loop idles in NONE.
        this.disposables.add(errorHandledFlowable.subscribeOn(scheduler).observeOn(scheduler).subscribe());
    }

    /**
     * Under the instance lock, CONNECT_SUCCESS notifies the listener. DISCONNECT first flags the
     * manager RE_CONNECT, which must happen before disconnect clears the listener. Exceptions here
     * are logged, not rethrown.
     */
    @SuppressLint("CheckResult")
    public final void setState(State state) {
        synchronized (this) {

            this.state = state;
            try {
                switch (this.state) {
                    case CONNECT_SUCCESS:
                        //連線成功
                        if (this.listener != null) {
                            this.listener.onSocketConnected(this);
                        }
                        break;
                    case DISCONNECT:
                        //離線
                        if (this.listener != null) {
                            ((SocketManger.ConnectCallback) this.listener).manger.state = SocketManger.State.RE_CONNECT;
                        }
                        disconnect();
                        break;
                    default:
                }
            } catch (Exception e) {
                Log.e("TcpSocket", e.toString());
            }
        }
    }

    /**
     * 關閉連線
     */
    public final void disconnect() {
        synchronized (this) {
            try {
                // Cancels the loop's subscription. When the loop is the caller it ends on its next
                // check of state, which the next line sets.
                disposables.dispose();
                disposables.clear();

                // Assigned directly rather than through setState, so the DISCONNECT branch there
                // does not call disconnect again.
                this.state = State.DISCONNECT;
                // a socket not yet opened has nothing to close, but its listener must still go
                if (this.socket != null) this.socket.close();
                this.socket = null;
                // With no listener, later calls to handlePacket do nothing and setState no longer
                // notifies anyone.
                this.listener = null;
            } catch (Exception e) {
            }
        }

    }

    /**
     * 判斷連線是否存活
     */
    public final boolean isAlive() {
        // Example: a socket connected and in CONNECT_SUCCESS whose last frame came 12 s ago
        // reports false under the 10 s default.
        boolean hasAlive = false;

        if (socket != null) {
            hasAlive = socket.isConnected() && state == State.CONNECT_SUCCESS;

            if (hasAlive) {
                if (System.currentTimeMillis() - lastReadTime > timeout) {
                    //目前時間 - 最後讀取 時間 > timeout 設定值
                    hasAlive = false;
                }

            }
        }
        return hasAlive;
    }

    /**
     * handlePacket(byte[] data)
     *
     * @param data 接收封包
     */
    public final void handlePacket(byte[] data) {
        // The first byte selects the command. Each case drops a frame shorter than its fixed
        // fields instead of reading past the end.
        if (this.listener != null && data != null && data.length > 0) {
            SocketManger.ConnectCallback callback = (SocketManger.ConnectCallback) this.listener;
            int cmd = data[0] & 0xFF;
            SocketManger manager = callback.manger;
            switch (cmd) {
                // Bytes 1 to 4 are stored as randomNumber and bytes 5 to 8 as serialNumber on the
                // session before joinService is called with false; command 113 calls it with true.
                case 112: {
                    if (data.length < 9) {
                        break;
                    }
                    byte[] randomBuffer = new byte[4];
                    byte[] serialBuffer = new byte[4];
                    System.arraycopy(data, 1, randomBuffer, 0, 4);
                    System.arraycopy(data, 5, serialBuffer, 0, 4);
                    //儲存重要資訊
                    PacketBucket session = manager.session;
                    session.serialNumber = serialBuffer;
                    session.randomNumber = randomBuffer;
                    manager.log("收到封包 112");
                    byte[] serial = manager.session.serialNumber;
                    int serialNumber = ByteConverter.toInt(serial[0], serial[1], serial[2], serial[3]);
                    byte[] random = manager.session.randomNumber;
                    manager.log("serialNumber = " + serialNumber + "\t randomNumber = " + ByteConverter.toInt(random[0], random[1], random[2], random[3]));
                    SocketManger.joinService(manager, this, false);
                    break;
                }
                case 113:
                    manager.log("收到封包 113");
                    SocketManger.joinService(manager, this, true);
                    break;
                case 255:
                    // Only refreshes the manager's lastReceiveTime.
                    manager.lastReceiveTime = System.currentTimeMillis();
                    manager.log("收到封包 255");
                    break;
                // Layout: command, source id (2 bytes), serial (2 bytes), protocol, an optional
                // sub-protocol byte, an 8-byte long, then the body. Example: a 20-byte frame whose
                // protocol has no sub-protocol has its long at bytes 6 to 13 and a 6-byte body
                // from byte 14.
                case 30: {
                    if (data.length < 6) {
                        break;
                    }
                    int sourceId = (data[1] & 0xFF) << 8 | data[2] & 0xFF;
                    byte serialHigh = data[3];
                    int serialNum = data[4] & 0xFF | (serialHigh & 0xFF) << 8;
                    int protocol = data[5] & 0xFF;
                    //部分協定帶有子協定欄位
                    boolean hasSubProtocol = ArrayUtils.contains(ProtocolConstants.specialValues, protocol);
                    if (data.length < (hasSubProtocol ? 15 : 14)) {
                        break;
                    }
                    ProtocolNumber number = ProtocolNumber.create(protocol, hasSubProtocol ? data[6] & 0xFF : 0);
                    int longOffset = hasSubProtocol ? 7 : 6;
                    byte[] longBuffer = new byte[8];
                    System.arraycopy(data, longOffset, longBuffer, 0, 8);
                    long longValue = ByteConverter.toLong(longBuffer);
                    int bodyOffset;
                    if (hasSubProtocol) {
                        bodyOffset = 15;
                    } else {
                        bodyOffset = 14;
                    }
                    int bodyLength = data.length - bodyOffset;
                    byte[] body = new byte[bodyLength];
                    System.arraycopy(data, bodyOffset, body, 0, bodyLength);
                    PacketBucket session = manager.session;
                    // Only frames from the session's serverId are dispatched, and serial 0 is
                    // ignored.
                    if (sourceId == session.serverId) {
                        if (serialNum == 0) {
                            break;
                        }
                        int sequence = session.sequence;
                        // A matching serial advances the expected number, 5 to 6 and 60000 to 1. A
                        // mismatched serial is still dispatched below but leaves the sequence
                        // unchanged.
                        if (sequence == serialNum) {
                            //序號循環 1 ~ 60000
                            session.sequence = sequence % 60000 + 1;
                            // A protocol 255 frame takes up its sequence number but is not
                            // dispatched.
                            if (protocol == 255) {
                                manager.log("recv:255");
                                break;
                            }
                            // scheduleDirect on the single scheduler runs handlers one at a time,
                            // in arrival order, off the socket loop thread.
                            Schedulers.single().scheduleDirect(new PacketSendTask(manager, number, serialNum, longValue, body));
                            break;
                        }
                        Schedulers.single().scheduleDirect(new PacketSendTask(manager, number, serialNum, longValue, body));
                        manager.log("封包錯亂了");
                        break;
                    }
                    manager.log("封包錯誤");
                    break;
                }
                case 31: {
                    if (data.length < 3) {
                        break;
                    }
                    byte sourceHigh = data[1];
                    byte sourceLow = data[2];
                    int bodyLength = data.length - 3;
                    byte[] body = new byte[bodyLength];
                    System.arraycopy(data, 3, body, 0, bodyLength);
                    manager.log("收到封包 31");
                    break;
                }
                case 32: {
                    if (data.length < 3) {
                        break;
                    }
                    byte sourceHigh = data[1];
                    byte sourceLow = data[2];
                    // Command 32 marks the manager CONNECTED.
                    manager.state = SocketManger.State.CONNECTED;
                    manager.log("收到封包 32");
                    break;
                }
                case 33: {
                    if (data.length < 3) {
                        break;
                    }
                    byte sourceHigh = data[1];
                    byte sourceLow = data[2];
                    PacketBucket session = manager.session;
                    if (session != null) {
                        // Command 33 clears the session, when there is one, and puts the manager
                        // back to NONE.
                        session.reset();
                    }
                    manager.setState(SocketManger.State.NONE);
                    manager.log("通報某服務主動Close玩家 33");
                    break;
                }
                case 34: {
                    if (data.length < 5) {
                        break;
                    }
                    int sourceId = ((data[1] & 0xFF) << 8) | (data[2] & 0xFF);
                    byte serialHigh = data[3];
                    byte serialLow = data[4];
                    PacketBucket session = manager.session;
                    // Command 34 from the current server resets the session, then resends each
                    // waiting packet on the single scheduler, with send errors passed to
                    // ConnectErrorConsumer.
                    if (sourceId == session.serverId) {
                        List<PacketBuffer> packets = manager.waitingPackets;
                        session.reset();
                        if (packets != null) {
                            //重新發送未完成的封包
                            for (PacketBuffer packet : packets) {
                                Observable.create(new PacketSendSubscriber(manager, packet, packet.listener)).doOnError(new ConnectErrorConsumer(manager))
                                        .subscribeOn(Schedulers.single()).subscribe();
                                manager.log("封包識別號 " + packet.requestId + " 重新發送");
                            }
                        }
                    }
                    manager.log("收到封包 34");
                    break;
                }
                default:
            }
        }
    }

}
