/*
 * Runs one client TCP link through a State machine driven by a one-second heartbeat. connect calls
 * createSocket, and the shared ConnectCallback sends a handshake once the socket is up, then waits
 * for the serial number. Each tick checks timeouts, sends a keep-alive every 5 s while CONNECTED,
 * and on a timeout or error retries the same server or picks again through connect. Connect-status
 * changes reach listeners on the Android main thread, with CONNECTING and DISCONNECTED limited to
 * one report per 6 s. Login success is mirrored into ServerHelper's login status.
 */
package com.pelnomex.QPP.connection.sockets;

import android.util.Log;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public final class SocketManger {
    public ServerConfig serverConfig;
    public PacketBucket session;
    /**
     * Time of the last packet sweep. The heartbeat sweeps again once more than 1 000 ms have
     * passed.
     */
    public long lastCheckTime;
    public long lastKeepAliveTime;
    /**
     * A value of 0 means no login attempt is tracked, and resetConnection sets it to 0. When
     * nonzero, a tick more than 30 000 ms later counts as a timeout.
     */
    public long loginStartTime;
    /**
     * Copied from the socket in onSocketConnected. It is the base for the serial-number timeout
     * and for the 2 000 ms gap that retryConnect requires.
     */
    public long lastSocketTime;
    public long lastReceiveTime;
    public List<PacketBuffer> waitingPackets;
    public ArrayList scheduledTasks;
    public TcpSocket serverSocket = new TcpSocket();
    public State state = State.NONE;
    /**
     * All entries start at 0, so the first CONNECTING and the first DISCONNECTED report always
     * pass the 6 000 ms throttle.
     */
    public final HashMap<ConnectStatus, Long> connectStatusTimes = ConnectStatus.createConnectMaps();
    public final byte[] keepAlivePacket = { (byte) 255 };
    /**
     * A copy-on-write list lets the main-thread and computation-thread notifications iterate while
     * listeners are added or removed, without ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<SocketListener> listeners = new CopyOnWriteArrayList<>();
    public ConnectStatus connectStatus = ConnectStatus.DISCONNECTED;
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * One callback is shared by every socket that createSocket builds, and it writes back into
     * this manager.
     */
    public final ConnectCallback socketCallback = new ConnectCallback(this);

    public enum State {
        NONE,
        WAIT_SOCKET_CONNECT,
        SOCKET_CONNECT_SUCCESS,
        WAIT_SERIAL_NUMBER,
        RE_CONNECT,
        CONNECTED,
        CONNECT_TIME_OUT,
        DISCONNECT
    }

    public enum ConnectStatus {
        CONNECTED,
        CONNECTING,
        DISCONNECTED;

        public static HashMap<ConnectStatus, Long> createConnectMaps() {
            HashMap<ConnectStatus, Long> map = new HashMap<>();
            ConnectStatus[] statuses = values();
            for (ConnectStatus status : statuses) {
                map.put(status, 0L);
            }
            return map;
        }
    }

    public final class ConnectCallback implements SocketCallback {
        public final SocketManger manger;

        public ConnectCallback(SocketManger socketManger) {
            this.manger = socketManger;
        }

        /**
         * When the session already holds both a random number and a serial number, this sends a
         * packet led by byte 113 with the server ID bytes and both values. Otherwise it sends byte
         * 112 followed by the int 60. Both packets end in six zero bytes.
         */
        public void onSocketConnected(TcpSocket it) {
            SocketManger socketManger = this.manger;
            socketManger.lastSocketTime = it.connectTime;
            socketManger.state = State.SOCKET_CONNECT_SUCCESS;
            PacketBucket session = socketManger.session;
            byte[] target;
            if (session == null || (session.randomNumber != null && session.serialNumber != null)) {
                socketManger.log("傳送 113封包");
                target = ByteConverter.concat(new byte[]{113}, socketManger.session.serverIdBytes,
                        socketManger.session.randomNumber, socketManger.session.serialNumber, new byte[6]);
            } else {
                socketManger.log("傳送 112封包");
                target = ByteConverter.concat(new byte[]{112}, ByteConverter.toIntBytes(60), new byte[6]);
            }
            // The single-thread scheduler sends queued packets one at a time in scheduling order.
            // The state moves to WAIT_SERIAL_NUMBER straight away, without waiting for the send to
            // finish.
            Schedulers.single().scheduleDirect(new TcpSendTask(it, target), 0L, TimeUnit.MILLISECONDS);
            socketManger.state = State.WAIT_SERIAL_NUMBER;
        }
    }

    /**
     * Queues a packet (byte 31, server ID bytes, int 0, int 60) and then calls onLoginSuccess at
     * once, without waiting for a reply. online decides between ONLINE and SOCKET_CONNECTED.
     */
    public static void joinService(SocketManger socketManger, TcpSocket serverSocket, boolean online) {
        byte[] target = ByteConverter.concat(new byte[]{31}, socketManger.session.serverIdBytes,
                ByteConverter.toIntBytes(0), ByteConverter.toIntBytes(60));
        Schedulers.single().scheduleDirect(new TcpSendTask(serverSocket, target), 0L, TimeUnit.MILLISECONDS);
        socketManger.onLoginSuccess(online);
        socketManger.log("加入服務");
    }

    /**
     * The new state is set first, then any socket is closed and dropped. Callers must build a new
     * socket afterwards, as createSocket does.
     */
    public final void resetConnection(State newState) {
        state = newState;
        if (this.serverSocket != null) {
            serverSocket.disconnect();
            serverSocket = null;
        }
        this.loginStartTime = 0L;
    }

    /**
     * Returns early while a link is connected, a socket connect is pending, or a socket is
     * mid-handshake. Otherwise it marks login WAITING, which restarts the 30 s timer, and starts
     * the heartbeat unless a live one is already held.
     */
    public final synchronized void connect() {
        boolean notConnected = !isConnected();
        if (!notConnected || state == State.WAIT_SOCKET_CONNECT || serverSocket != null && (state == State.SOCKET_CONNECT_SUCCESS || state == State.WAIT_SERIAL_NUMBER)) {
            this.log("連線已存在 / 正在進行連接中...請稍等");
            return;
        }

        ServerHelper.getInstance().setLoginStatus(ServerHelper.LoginStatus.WAITING);
        if (!isReconnectNeeded()) {
            startHeartbeat();
        }

        ServerConfig profile = this.serverConfig;
        // With a config that has no hosts, no socket is made and DISCONNECTED is reported, subject
        // to the 6 s throttle.
        if (profile != null ? profile.hasHosts() : true) {
            serverSocket = createSocket(true);
        } else {
            setConnectStatus(ConnectStatus.DISCONNECTED);
        }
    }

    /**
     * Reports CONNECTING and drops the old socket. When asked, it picks a server and host again,
     * then reads the current session and address. The new socket gets a 10 000 ms timeout and the
     * shared callback before being set to START_CONNECT.
     */
    public final TcpSocket createSocket(boolean changeServerProfileIndex) {
        setConnectStatus(ConnectStatus.CONNECTING);
        resetConnection(State.WAIT_SOCKET_CONNECT);

        if (changeServerProfileIndex) {
            serverConfig.pickServer();
            serverConfig.pickHost();
        }

        session = serverConfig.current;
        TcpSocket socket = new TcpSocket();
        this.serverSocket = socket;
        socket.timeout = 10000L;
        socket.listener = socketCallback;

        String host = serverConfig.getHost();
        int port = serverConfig.getPort();
        try {
            TcpSocket.IpAddress address = new TcpSocket.IpAddress();
            address.host = host;
            address.port = port;
            socket.address = address;
            socket.setState(TcpSocket.State.START_CONNECT);
        } catch (Exception e1) {
            SocketCallback callback = socket.listener;
            if (callback != null) {
                ConnectCallback connectCallback = (ConnectCallback) callback;
                connectCallback.manger.state = State.RE_CONNECT;
            }
        }

        return serverSocket;
    }

    /**
     * Disposes and nulls the heartbeat subscriptions first, so no further ticks run, then resets
     * the session and closes the socket into NONE. A later connect starts a fresh heartbeat,
     * because isReconnectNeeded is false without subscriptions.
     */
    public final synchronized void disconnect() {
        if (disposables != null) {
            disposables.dispose();
            disposables.clear();
            disposables = null;
        }
        scheduledTasks = null;

        if (session != null) {
            session.reset();
        }

        resetConnection(State.NONE);
    }

    /**
     * All three conditions must hold: a socket object exists, it is alive, and the state is
     * CONNECTED, which onLoginSuccess sets.
     */
    public final boolean isConnected() {
        return serverSocket != null && serverSocket.isAlive() && state == State.CONNECTED;
    }

    /**
     * Returns true only when a heartbeat subscription is held, not disposed, and login has not
     * timed out. connect uses this to avoid starting a second ticker.
     */
    public final boolean isReconnectNeeded() {
        if (disposables == null || disposables.size() == 0) {
            return false;
        }

        if (disposables.isDisposed() || ServerHelper.getInstance().isLoginTimeout()) {
            return false;
        }

        return true;
    }

    /**
     * Acts only when hosts exist and more than 2 000 ms have passed since the last socket
     * connected. Otherwise the state is left as is, and the next tick calls this again. While
     * retriesLeft is nonzero, it is decremented and the same server is reused; at zero, connect
     * picks again. For example, retriesLeft 2 allows two same-server attempts before switching.
     */
    public final void retryConnect() {
        ServerHelper.getInstance().setLoginStatus(ServerHelper.LoginStatus.WAITING);
        session.clearPackets(true);

        ServerConfig profile = this.serverConfig;
        boolean useServerSocket = profile != null ? profile.hasHosts() : true;
        if (useServerSocket) {
            long reConnectDelay = System.currentTimeMillis() - lastSocketTime;
            if (reConnectDelay > 2000) {
                long extraRetryCount = session.retriesLeft;
                boolean exhausted = extraRetryCount == 0L;
                if (!exhausted) {
                    session.retriesLeft = extraRetryCount - 1L;
                    serverSocket = createSocket(false);
                    log("使用相同服務，重新建立連線");
                } else {
                    connect();
                }
            }
        }
    }

    /**
     * Replaces any earlier ticker with a one-second interval whose first tick fires immediately.
     * onBackpressureLatest keeps only the newest tick when the io thread falls behind.
     */
    public final void startHeartbeat() {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }

        // clear disposes the old subscriptions but keeps the composite usable for the new one.
        disposables.clear();
        CompositeDisposable composite = disposables;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Flowable<Long> latest = Flowable.interval(0L, 1000, unit, Schedulers.computation()).onBackpressureLatest();
        Flowable<Long> ticks = latest.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
        Consumer<Object> onTick = new Consumer<Object>() {
            @Override
            public final void accept(Object o) throws Exception {
                Long it = (Long) o;
                boolean timeout;

                try {
                    long currentTime = System.currentTimeMillis();
                    // Math.abs lets the sweep still run after the clock is set backwards.
                    if (Math.abs(currentTime - lastCheckTime) > 1000) {
                        if (session != null) {
                            session.clearPackets(false);
                        }
                        lastCheckTime = currentTime;
                    }

                    // For example, a socket connected at t that is still waiting for the serial
                    // number times out from t + 20 001 ms. A login start or a ServerHelper wait
                    // older than 30 000 ms also times out.
                    if ((loginStartTime != 0L && System.currentTimeMillis() - loginStartTime > 30000L)
                            || ServerHelper.getInstance().isLoginTimeout()) {
                        timeout = true;
                    } else {
                        // the serial number reply is awaited 10 s past the socket's 10 s connect window
                        long serialDeadline = lastSocketTime + 10000L;
                        timeout = (System.currentTimeMillis() - serialDeadline > 10000L) && state == State.WAIT_SERIAL_NUMBER;
                    }

                    if (timeout) {
                        state = State.CONNECT_TIME_OUT;
                    }
                    // Re-read on every tick so the switch and the logs use the config's current
                    // server.
                    session = serverConfig.current;

                    switch (state) {
                        // NONE is reached, for example, after the error handler resets the link.
                        // connect is then tried on each tick while hosts exist.
                        case NONE:
                            if (serverConfig.hasHosts()) {
                                connect();
                            }
                            break;
                        case WAIT_SOCKET_CONNECT:
                            log("等待 Socket 建立連接....");
                            break;
                        case SOCKET_CONNECT_SUCCESS:
                            log("Socket 建立連接成功....等待與server回傳授權資訊...");
                            break;
                        case WAIT_SERIAL_NUMBER:
                            log("等待動態編號回覆" + session.serverId);
                            // This runs every tick, but setConnectStatus lets CONNECTING through
                            // at most once per 6 s.
                            setConnectStatus(ConnectStatus.CONNECTING);
                            break;
                        case CONNECTED:
                            // A dead socket in CONNECTED becomes a timeout, handled by the retry
                            // path on the next tick. return skips the rest of this tick.
                            if (!isConnected()) {
                                state = State.CONNECT_TIME_OUT;
                                return;
                            }

                            setConnectStatus(ConnectStatus.CONNECTED);
                            TcpSocket socket = serverSocket;
                            long keepAliveDelay = System.currentTimeMillis() - lastKeepAliveTime;
                            // The timestamp is set before the send is queued 300 ms later, so the
                            // following ticks do not queue a second keep-alive.
                            if (keepAliveDelay > 5000) {
                                Log.e("SocketManager", "發送存活封包");
                                lastKeepAliveTime = System.currentTimeMillis();
                                Schedulers.single().scheduleDirect(new TcpSendTask(socket, keepAlivePacket), 300L,
                                        TimeUnit.MILLISECONDS);
                            }

                            // If login finished while no listener was registered, onLoginSuccess
                            // left the status at WAIT_LOGIN_PROCESS. Retrying here on each tick
                            // delivers onAck once a listener exists.
                            if (isConnected() && ServerHelper.getInstance().loginStatus == ServerHelper.LoginStatus.WAIT_LOGIN_PROCESS) {
                                onLoginSuccess(false);
                                log("連線中，但尚未完成登入手續");
                            }

                            break;
                        case DISCONNECT:
                            setConnectStatus(ConnectStatus.DISCONNECTED);
                            log("斷開連線");
                            break;
                        case CONNECT_TIME_OUT:
                            log("連接逾時");
                            // rollthrough
                        case RE_CONNECT:
                            // Both a timeout and RE_CONNECT end in retryConnect, which may wait
                            // out its 2 s gap over several ticks.
                            log("重新連線");
                            setConnectStatus(ConnectStatus.DISCONNECTED);
                            retryConnect();
                            break;
                        default:
                            break;
                    }

                } catch (Exception e1) {
                    // Any exception in a tick becomes RE_CONNECT, so the interval keeps running
                    // and the next tick retries.
                    state = State.RE_CONNECT;
                    log(e1.getMessage());
                }
            }
        };
        Flowable<Long> tickFlow = ticks.doOnNext(onTick);
        Consumer<Object> onError = new Consumer<Object>() {
            @Override
            public final void accept(Object o) throws Exception {
                // This is reached only if the stream itself errors. It resets to NONE and starts a
                // new ticker, whose first tick calls connect.
                String message = ((Throwable) o).getMessage();
                log(message);

                resetConnection(State.NONE);
                startHeartbeat();
            }
        };
        composite.add(tickFlow.doOnError(onError)
                .subscribe());
    }

    /**
     * CONNECTING and DISCONNECTED are throttled by time, not by change. For example, DISCONNECTED
     * at 0 s and 4 s reports once, and reports again at 7 s. CONNECTED passes only when it differs
     * from the stored status. A value that passes is stored and delivered to every listener on the
     * main thread.
     */
    public final void setConnectStatus(ConnectStatus value) {
        boolean shouldReport = false;
        switch (value) {
            case CONNECTING:
            case DISCONNECTED:
                Long lastTimeObj = connectStatusTimes.getOrDefault(value, 0L);
                long lastTime = lastTimeObj != null ? lastTimeObj.longValue() : 0L;
                long currentTime = System.currentTimeMillis();
                if (Math.abs(currentTime - lastTime) >= 6000) {
                    connectStatusTimes.put(value, currentTime);
                    shouldReport = true;
                }
                break;
            default:
                if (connectStatus != value) {
                    shouldReport = true;
                }
                break;
        }

        if (!shouldReport) {
            return;
        }

        connectStatus = value;
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public final void run() {
                Iterator it = listeners.iterator();
                while (it.hasNext()) {
                    final SocketListener listener = (SocketListener) it.next();
                    listener.onConnectStatusChanged(value);
                }
            }
        });
    }

    /**
     * Sets the session's loaded flag and the state CONNECTED. With listeners present, ServerHelper
     * becomes ONLINE or SOCKET_CONNECTED and each enabled listener gets onAck on a computation
     * thread. With no listeners, the login waits as WAIT_LOGIN_PROCESS for the heartbeat.
     */
    public final void onLoginSuccess(boolean online) {
        session.loaded = online;
        state = State.CONNECTED;

        if (listeners.size() > 0) {
            ServerHelper helper = ServerHelper.getInstance();
            helper.setLoginStatus(online ? ServerHelper.LoginStatus.ONLINE : ServerHelper.LoginStatus.SOCKET_CONNECTED);
            Schedulers.computation().scheduleDirect(new Runnable() {
                @Override
                public final void run() {
                    Iterator iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        SocketListener listener = (SocketListener) iterator.next();
                        if (listener.enabled) {
                            listener.onAck(session);
                        }
                    }
                }
            });
        } else {
            ServerHelper.getInstance().setLoginStatus(ServerHelper.LoginStatus.WAIT_LOGIN_PROCESS);
        }
    }

    /**
     * Reads serverConfig.current for the tag, so logging needs a config with a current session.
     */
    public final void log(String message) {
        Log.e(serverConfig.current.serverId + "服務-SocketManager", message);
    }

    public final void setState(State state) {
        this.state = state;
    }

    public final void shutdown() {
        disconnect();
    }

    /**
     * connect ignores this call while a link is up or mid-handshake.
     */
    public final void onLoggedIn() {
        connect();
    }
}
