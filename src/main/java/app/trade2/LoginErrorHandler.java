/*
 * Handles errors from the login chain in ConnectionModel.onAck. For each DexException other than
 * -99995 it schedules a reconnect, clears retrieveMyInfo, applies any code-specific owner update
 * and broadcasts login_failed with the exception. Throwables that are not a DexException are
 * ignored.
 */
package app.trade2;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.pelnomex.QPP.connection.sockets.ReconnectTask;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.connection.sockets.SocketManger;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.enums.DeleteStatus;
import com.pelnomex.QPP.exceptions.DexException;

import storage.AppContextHolder;

public final class LoginErrorHandler implements Consumer {
	
	@Override
	public final void accept(Object obj) throws Exception {
		final Throwable e = (Throwable) obj;
		if (e instanceof DexException) {
			final DexException dexException = (DexException) e;
			final int code = dexException.getErrorCode();
			// -99995 is raised by the login mapper when a secured owner has no server code
			if (code != -99995) {
				Log.e("ConnectionModel", "登入步驟失敗");
				final SocketManger socketManger = SocketHelper.getInstance().manager;
				// The reconnect is queued on the computation scheduler rather than run inline.
				Schedulers.computation().scheduleDirect(new ReconnectTask(socketManger));
				ServerHelper.getInstance().retrieveMyInfo = false;
				// Code 100 saves a pending app link. Codes 6 and 7 mark the stored owner
				// ON_SIGNATURE_FAILED, and 83 sets its delete status to SCHEDULE. Each changed
				// owner is written to the database and also set on ServerHelper. Any other code
				// changes nothing here.
				switch (code) {
					
					case 100:
						ConnectionModel.storePendingAppLink();
						break;
					case 6:
					case 7: {
						final Owner owner = DataBase.edit().getOwner();
						owner.setStatus(Owner.Status.ON_SIGNATURE_FAILED);
						DataBase.edit().writeOrUpdateOwner(owner);
						ServerHelper.getInstance().owner = owner;
					}
					break;
					case 83: {
						final Owner owner = DataBase.edit().getOwner();
						owner.getDeleteInfo().setStatus(DeleteStatus.SCHEDULE.getValue());
						DataBase.edit().writeOrUpdateOwner(owner);
						ServerHelper.getInstance().owner = owner;
					}
					break;
					default:
						break;
				}
				final Bundle bundle = new Bundle();
				// The exception is stored under the same key as the action name.
				bundle.putSerializable("login_failed", dexException);
				final Intent intent = new Intent("login_failed").putExtras(bundle);
				LocalBroadcastManager.getInstance(AppContextHolder.context).sendBroadcast(intent);
			}
		}
	}
	
}
