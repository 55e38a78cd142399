/*
 * Runs the login that follows a socket acknowledgement, plus the syncs that follow it, and reports
 * connection changes to the view. onAck chains a FcmTokenProvider source built from the stored or
 * newly created owner, the owner mapper and LoginErrorHandler. Each owner that comes through goes
 * to onLoggedIn, which marks ServerHelper online, broadcasts LOGIN and starts the inventory, NFT,
 * favorite, contact, message, notification and purchase syncs; syncOwnerData then runs the owner's
 * first account sync. Work runs on the computation scheduler and results are observed on the main
 * thread. buildRetryFlow wraps a login-state source in a retrying flow, and storePendingAppLink
 * keeps a deferred app link after a version update.
 */
package app.trade2;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.reactivex.internal.operators.flowable.FlowableDoOnEach;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.raltarex.retrofit.DexRetrofit;
import com.raltarex.retrofit.RetryWithDelay;
import com.pelnomex.QPP.beans.chat.MessageSyncProcess;
import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.connection.sockets.PacketBucket;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.connection.sockets.SocketManger;
import com.pelnomex.QPP.database.bean.chat.ChatInfo;
import com.pelnomex.QPP.database.bean.nfts.NftTransactionInfo;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.DataBaseCompat;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableObserveOn;
import io.reactivex.internal.operators.flowable.FlowableRetryWhen;

import app.trade.PurchasesUpdatedListener;
import app.trade.SyncPresenter;
import app.trade.FavoriteSyncSource;
import app.trade.ToggleHistorySubscriber;
import app.trade.UserListSubscriber;
import app.trade.PurchaseUpdateListener;
import app.billing.LoadingListener;
import app.billing.purchase.BillingConnector;
import app.billing.purchase.BillingConnectorProvider;
import app.listener.AccountCallbacks;
import app.state.LoginNotifier;
import app.state.ScanStateHolder;
import storage.AppContextHolder;
import app.preference.PreferenceHelper;

public class ConnectionModel<Listener> extends SyncPresenter<Listener> {
	
	private static final String TAG = "ConnectionModel";
	
	@Override
	public final void onConnectStatusChanged(SocketManger.ConnectStatus status) {
		// Only views that implement AccountCallbacks are told to refresh; the status value itself
		// is not inspected.
		if (view instanceof AccountCallbacks) {
			((AccountCallbacks) view).onAccountRefresh();
		}
	}
	
	@Override
	public final void onAck(PacketBucket packet) {
		// loaded picks the mapper branch below. When it is true, the owner's last login sync
		// height is set to its current height and the owner passes straight through without
		// OwnerLoginGate.
		boolean loadOwner = packet.loaded;
		int serverId = packet.serverId;
		LoginNotifier.getInstance().sendServiceChanged(AppContextHolder.context, serverId);
		// Unless the packet reports the owner as loaded, the owner goes through OwnerLoginGate
		final Function mapper = obj -> {
			final Owner loadedOwner = (Owner) obj;
			boolean getUserInfo;
			boolean requestLogin;
			if (loadOwner) {
				final TransactionInfo info = loadedOwner.getTransactionInfo();
				info.setLastLoginSyncHeight(info.getHeight());
				getUserInfo = false;
				requestLogin = false;
			} else {
				requestLogin = true;
				// A verified owner that has security while ServerHelper holds no security code
				// fails with -99995. LoginErrorHandler ignores that code, so no reconnect or
				// login_failed broadcast follows.
				if (loadedOwner.isVerified()) {
					if (loadedOwner.hasSecurity() && TextUtils.isEmpty(ServerHelper.getInstance().securityCode)) {
						throw new DexException(-99995);
					}
					getUserInfo = true;
				} else {
					getUserInfo = false;
				}
			}
			// A requested login feeds the retrieveMyInfo flag into OwnerLoginGate along with the
			// owner and getUserInfo. For example, an unverified owner on an unloaded packet goes
			// through the gate with getUserInfo false.
			return requestLogin ?
					Flowable.just(ServerHelper.getInstance().retrieveMyInfo)
							.flatMap(new OwnerLoginGate(this, loadedOwner, getUserInfo), false,
									Flowable.bufferSize(), Flowable.bufferSize()).observeOn(Schedulers.computation())
					: Flowable.just(loadedOwner);
		};
		final Flowable loginFlow =
				Flowable.create(new FcmTokenProvider(DataBaseCompat.getOrCreateOwner()), BackpressureStrategy.BUFFER)
						.subscribeOn(Schedulers.computation())
						.flatMap(mapper, false, Flowable.bufferSize(), Flowable.bufferSize())
						.doOnError(new LoginErrorHandler());
		final Consumer onLoggedIn = obj -> {
			final Owner owner = (Owner) obj;
			final ChatInfo chat = owner.getChatInfo();
			NftTransactionInfo nftTransactionInfo = owner.getNftTransactionInfo();
			TransactionInfo transactionInfo = owner.getTransactionInfo();
			ServerHelper.getInstance().setLoginStatus(ServerHelper.LoginStatus.ONLINE);
			// Reset here on success, as LoginErrorHandler does on failure, so each later login
			// starts with the flag false.
			ServerHelper.getInstance().retrieveMyInfo = false;
			Intent intent = new Intent("LOGIN").putExtras(new Bundle());
			LocalBroadcastManager.getInstance(AppContextHolder.context).sendBroadcast(intent);
			ProductLoader.fetchNftTemplates()
					.subscribeOn(Schedulers.computation())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe();
			new UserListSubscriber();
			// Inventory sync resumes from the last login sync height; on a loaded packet the
			// mapper set that to the current height. NFT sync uses the NFT info's own height.
			requestInventorySync(transactionInfo.getLastLoginSyncHeight());
			requestNftInventorySync(nftTransactionInfo.getHeight());
			Flowable.create(new FavoriteSyncSource(), BackpressureStrategy.BUFFER)
					.subscribeOn(Schedulers.computation())
					.subscribe();
			// The checkContactAndSync name is registered with DexRetrofit before the
			// ToggleHistorySubscriber tagged with the same name is created.
			DexRetrofit.addIgnoreDisposable("checkContactAndSync");
			ToggleHistorySubscriber subscriber = new ToggleHistorySubscriber("checkContactAndSync", 0);
			checkContactTimestamp(subscriber);
			MessageSyncProcess.createFromChatInfo(chat);
			checkNotificationsAndSync(0L, 0, 0L, true);
			// The listener is set on the connector before the query, so the in-app purchase
			// results reach this model.
			final BillingConnector connector = BillingConnectorProvider.initConnector(AppContextHolder.context);
			connector.listener = new PurchaseUpdateListener(ConnectionModel.this);
			connector.queryInAppPurchases();
		};
		// onLoggedIn runs as a side effect on each owner, and that owner then continues into
		// syncOwnerData.
		new FlowableDoOnEach<>(loginFlow, onLoggedIn, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
				.flatMap(new Function() {
					@Override
					public final Object apply(Object obj) throws Exception {
						Owner owner = (Owner) obj;
						return ConnectionModel.this.syncOwnerData(owner);
					}
				}, false, Flowable.bufferSize(), Flowable.bufferSize())
				.subscribeOn(Schedulers.computation())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe();
	}
	
	/**
	 * The owner's first sync after a login: the initial inventory sync, then the owner with its
	 * transaction info (AccountSyncHandler's owner branch).
	 */
	public final Flowable syncOwnerData(Owner owner) {
		return Flowable.just(owner).flatMap(new AccountSyncHandler(this, 0), false, Flowable.bufferSize(), Flowable.bufferSize());
	}

	/**
	 * Builds, without subscribing, a flow from LoginStateSource that hands each item to
	 * LoginStatusConsumer. Errors go to a RetryWithDelay built with 10 and 1000, which decides
	 * whether to resubscribe.
	 */
	public final FlowableRetryWhen buildRetryFlow() {
		Flowable retry = Flowable.create(new LoginStateSource(this), BackpressureStrategy.BUFFER)
				.subscribeOn(Schedulers.trampoline())
				.observeOn(Schedulers.computation());
		
		RetryWithDelay dex = new RetryWithDelay(10, 1000);
		FlowableRetryWhen flowableRetryWhen = new FlowableRetryWhen<>(
				new FlowableDoOnEach<>(retry, new LoginStatusConsumer(), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION), dex);
		return flowableRetryWhen;
	}
	
	/**
	 * Sets a PurchasesUpdatedListener for this model as fallbackListener on the connector returned
	 * for the app context.
	 */
	public ConnectionModel(@NonNull LoadingListener view) {
		this.view = view;
		final PurchasesUpdatedListener listener = new PurchasesUpdatedListener(this);
		BillingConnectorProvider
				.initConnector(AppContextHolder.context).fallbackListener = listener;
	}
	
	/**
	 * Does nothing when no link is pending. A link is saved only when its type is not one of the
	 * login types or NONE, and only while the login status is VERSION_UPDATED; its URL goes to the
	 * last_app_link preference. LoginErrorHandler calls this for error code 100.
	 */
	public static void storePendingAppLink() {
		AppLinkInfo info = ScanStateHolder.getInstance().appLinkInfo;
		if (info != null) {
			switch (info.getType()) {
				case REQUEST_TOKEN_BY_APP:
				case LOGIN:
				case EXTERNAL_LOGIN:
				case LOGIN_AUTH:
				case NONE:
					break;
				default: {
					if (ServerHelper.getInstance().loginStatus == ServerHelper.LoginStatus.VERSION_UPDATED) {
						PreferenceHelper.get(AppContextHolder.context).preferences
								.edit().putString("last_app_link", info.getUrl()).apply();
						Log.e(TAG, "版本發生變化，且有APP_LINK待處理，將其寫入Preference，待下次主動執行");
					}
				}
					break;
			}
		}
	}
	
}
