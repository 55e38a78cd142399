/*
 * Restarts the connection on the calling thread by disconnecting, sleeping five seconds and
 * connecting again. An interrupt during the sleep throws and skips the connect.
 */
package com.pelnomex.QPP.connection.sockets;

public final class ReconnectTask implements Runnable {
    public final SocketManger manager;

    public ReconnectTask(SocketManger socketManger) {
        this.manager = socketManger;
    }

    @Override
    public final void run() {
        this.manager.disconnect();
        try {
            Thread.sleep(5000);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        this.manager.connect();
    }
}
