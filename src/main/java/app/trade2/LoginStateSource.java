/*
 * Decides the owner's login state when subscribed and emits it once, or fails with SocketException
 * -99999. It reads socket and login flags from SocketHelper and ServerHelper and the stored Owner
 * from the database. A pending login process or an old-database migration always ends in that
 * error, after side effects on the ConnectionModel or the database. Some statuses also need the
 * network and an online session.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import android.util.Log;

import storage.AppContextHolder;
import common.NetworkUtils;

import com.pelnomex.QPP.connection.sockets.PacketBucket;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.connection.sockets.ServerHelper.LoginStatus;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.setting.SecuritySetting;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.exceptions.SocketException;
import com.pelnomex.QPP.utils.DataBaseCompat;

public final class LoginStateSource implements FlowableOnSubscribe<Owner.Status> {

    public LoginStateSource(ConnectionModel connectionModel) {
        this.connection = connectionModel;
    }

    @Override
    public final void subscribe(final FlowableEmitter<Owner.Status> emitter) throws Exception {
        // The socket state is captured once, before any branch runs. The later online check uses
        // this snapshot.
        boolean connected = SocketHelper.getInstance().manager.isConnected();
        LoginStatus loginStatus = ServerHelper.getInstance().loginStatus;
        // A pending login is reset to SOCKET_CONNECTED, and the stored session is handed to
        // connection.onAck before the error is raised.
        if(loginStatus == LoginStatus.WAIT_LOGIN_PROCESS) {
            Log.e("ConnectionModel", "WAIT_LOGIN_PROCESS");
            ServerHelper.getInstance().setLoginStatus(LoginStatus.SOCKET_CONNECTED);
            PacketBucket bucket = ServerHelper.getInstance().session;
            connection.onAck(bucket);
            emitter.onError(new SocketException(-99999));
            return;
        }

        Owner owner = DataBase.edit().getOwner();
        // With no stored owner the result is ON_WELCOME_PAGE.
        Owner.Status status = Owner.Status.ON_WELCOME_PAGE;
        if(owner != null) {
            SecuritySetting securitySetting = owner.getSecuritySetting();
            Owner.Status temp = owner.getStatus();
            switch(temp) {
                default:
                    status = temp;
                    break;

                case ON_USING:
                    // A locked security setting turns ON_USING into ON_SECURITY_VERIFY. Every
                    // other stored status passes through unchanged.
                    if(securitySetting.isLock())
                        status = Owner.Status.ON_SECURITY_VERIFY;
                    else
                        status = temp;
                    break;
            }
        }
        switch (status) {
            default:
                // Any status not listed below returns without emitting, completing or failing.
                return;

            case ON_USING:
            case ON_SIGNATURE_FAILED:
            case ON_SECURITY_VERIFY: {
                // Without a network the stored status is passed on as it is
                if (!NetworkUtils.isNetworkAvailable(AppContextHolder.context)) {
                    emitter.onNext(status);
                    emitter.onComplete();
                    return;
                }
                // Fails unless the socket was connected and the session is ONLINE.
                // ON_SIGNATURE_FAILED, ON_SECURITY_VERIFY, or a login status of VERSION_UPDATED
                // read at the start skip this check. Example: ON_USING with the socket connected
                // but status SOCKET_CONNECTED gives the error.
                if (!(connected && ServerHelper.getInstance().loginStatus == LoginStatus.ONLINE) &&
                        status != Owner.Status.ON_SIGNATURE_FAILED && status != Owner.Status.ON_SECURITY_VERIFY && loginStatus != LoginStatus.VERSION_UPDATED) {
                    emitter.onError(new SocketException(-99999));
                    return;
                }
                emitter.onNext(status);
                emitter.onComplete();
                return;
            }

            case ON_USING_WHEN_DATA_BASE_COMPACT: {
                Log.e("ConnectionModel", "舊版資料庫-開始轉移");
                // Migrates the old database through DataBaseCompat.getOrCreateOwner, then still
                // fails with the same error.
                DataBaseCompat.getOrCreateOwner();
                Log.e("ConnectionModel", "舊版資料庫-轉移完成");
                emitter.onError(new SocketException(-99999));
                return;
            }

            case ON_USING_BUT_DATA_CLEAR:
            case ON_WELCOME_PAGE:
            case ON_SIGN_IN:
                // These three statuses are emitted directly, with no network or connection check.
                emitter.onNext(status);
                emitter.onComplete();
                return;
        }
    }


    public final ConnectionModel connection;
}
