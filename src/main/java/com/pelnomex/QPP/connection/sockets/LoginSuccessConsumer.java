/*
 * Reacts to a login result emitted as a Boolean. On true it logs, sets the global login status to
 * waiting, clears the manager's state and runs its logged-in handling. False does nothing, and a
 * non-Boolean value fails the cast.
 */
package com.pelnomex.QPP.connection.sockets;

import io.reactivex.functions.Consumer;

public final class LoginSuccessConsumer implements Consumer<Object> {
    public final SocketManger manager;

    public LoginSuccessConsumer(SocketManger socketManger) {
        this.manager = socketManger;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        if (((Boolean) obj).booleanValue()) {
            this.manager.log("");
            ServerHelper.getInstance().setLoginStatus(ServerHelper.LoginStatus.WAITING);
            this.manager.setState(SocketManger.State.NONE);
            this.manager.onLoggedIn();
        }
    }
}
