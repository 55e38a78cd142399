package com.pelnomex.QPP.connection.sockets;

/**
 * Told by TcpSocket once its connection stands.
 */
public interface SocketCallback {
    void onSocketConnected(TcpSocket socket);
}
