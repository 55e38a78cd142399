/*
 * Handles the reply packet of a socket request for the product presenter. The first byte of the
 * reply decides the outcome: 0 carries an error code and 1 means success. The mode picks which
 * view callbacks are used.
 */
package app.trade2;

import app.listener.ServiceCallbacks;
import app.trade.BasePresenter2;

import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.exceptions.SocketException;

public final class SocketEventHandler extends OnPacketReceiveListener {
	public final int mode;
	public final ProductPresenter presenter;

	public SocketEventHandler(ProductPresenter presenter, int i) {
		this.mode = i;
		this.presenter = presenter;
	}

	@Override
	public void onError(SocketException ex) {
		// Both modes hide the loading indicator before reporting the error; they differ only in
		// the view callback.
		switch (mode) {
			case 0:
				presenter.hideViewLoading();
				((ServiceCallbacks) presenter.view).onSocketError8(ex);
				return;
			default:
				presenter.hideViewLoading();
				((ServiceCallbacks) presenter.view).onSocketError9(ex);
				return;
		}
	}

	@Override
	public void onComplete(PacketBuffer buffer) {
		byte value;
		char value1;
		switch (mode) {
			case 0:
				// The base handler runs before this method reads the buffer.
				super.onComplete(buffer);
				value = buffer.readByte();
				// Any byte other than 0 or 1 ends the call with no view callback, and the loading
				// indicator stays up.
				if (value != 0) {
					if (value == (byte)1) {
						BasePresenter2 presenter = this.presenter;
						ServiceCallbacks view = (ServiceCallbacks) presenter.view;
						// Mode 0 notifies the view before hideViewLoading; the other mode does so
						// after it.
						view.onClosed();
						presenter.hideViewLoading();
					}
				} else {
					// After a 0 byte, the next char is the error code. It is routed through
					// onError so loading is hidden the same way as for socket errors.
					value1 = buffer.readChar();
					onError(new SocketException(value1));
				}
				return;

			default:
				super.onComplete(buffer);
				value = buffer.readByte();
				if (value != 0) {
					if (value == (byte)1) {
						BasePresenter2 presenter = this.presenter;
						presenter.hideViewLoading();
						ServiceCallbacks view = (ServiceCallbacks) presenter.view;
						view.onDone();
					}
				} else {
					value1 = buffer.readChar();
					onError(new SocketException(value1));
				}
			return;
		}
	}
}
