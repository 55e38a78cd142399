/*
 * Marks the shared manager for reconnection whenever the stream it subscribes to emits anything.
 * The emitted value itself is ignored.
 */
package com.pelnomex.QPP.connection.sockets;

import io.reactivex.functions.Consumer;

public final class ConnectErrorConsumer implements Consumer<Object> {
    public final SocketManger manager;

    public ConnectErrorConsumer(SocketManger socketManger) {
        this.manager = socketManger;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        this.manager.state = SocketManger.State.RE_CONNECT;
    }
}
