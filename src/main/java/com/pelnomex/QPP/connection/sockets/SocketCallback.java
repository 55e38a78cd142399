package com.pelnomex.QPP.connection.sockets;

/**
 * Told by a TcpSocket when its connection is up.
 */
public interface SocketCallback {

    void onSocketConnected(TcpSocket socket);
}
