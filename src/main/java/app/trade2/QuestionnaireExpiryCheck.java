/*
 * Checks whether the owner's questionnaires have expired, using the server's clock. When a check
 * is due, it loads the questionnaire inventory, syncs any products missing locally, asks the
 * socket for the server time, and starts a detail task for each expired questionnaire. The
 * last-check time is recorded after an empty inventory or after a successful time reply.
 */
package app.trade2;

import app.trade.ProductDetailTask;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.InventoryResult;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Questionnaire;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.enums.ProductKind;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class QuestionnaireExpiryCheck implements Runnable {
	public final ProductPresenter presenter;

	public QuestionnaireExpiryCheck(final ProductPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void run() {
		final Owner owner = DataBase.edit().getOwner();
		if (owner.isNeedCheckQuestionnaire()) {
			final InventoryResult inventory =
				DataBase.edit().getInventoryResult("", Collections.singletonList(ProductKind.QUESTIONNAIRE));
			// With nothing to check, only the last-check time is written.
			if (!inventory.isEmpty()) {
				if (inventory.isDataLost()) {
					// When the inventory reports lost data, the ids with no local product are
					// synced, with an empty second list.
					final List<Long> unknownPids = DataBase.edit().getUnknownProductsByIDs(inventory.getPids());
					if (unknownPids.size() > 0) {
						presenter.syncProducts(unknownPids, new ArrayList<>());
					}
				}
				// Only onSuccess is overridden, so here the last-check time is written only after
				// a successful reply.
				final SimpleSubscriber subscriber = new SimpleSubscriber() {
					@Override
					public final void onSuccess(final Object data) {
						final Long serverTime = (Long) data;
						for (final Product product : inventory.getProducts()) {
							final Questionnaire questionnaire = product.getQuestionnaire();
							// The server time is set on each questionnaire before its expiry is
							// tested.
							questionnaire.setServerTimeMills(serverTime);
							if (questionnaire.isExpireTimeValidate() &&
								questionnaire.getExpirationDate().isOverExpiration()) {
								final ArrayList list = new ArrayList<>();
								// Each expired product gets its own ProductDetailTask with a fresh
								// list, its id and its remaining amount; the work runs on the
								// computation scheduler and results are observed on the main
								// thread.
								Flowable.create(new ProductDetailTask(list, product.getId(), product.getRemainAmount()),
									BackpressureStrategy.BUFFER)
									.subscribeOn(Schedulers.computation())
									.observeOn(AndroidSchedulers.mainThread()).subscribe();
							}
						}
						DataBase.edit().writeOrUpdateLastCheckQuestionnaireTimeMills(System.currentTimeMillis());
					}
				};
				// Request the server time and check expirations once it arrives
				final PacketBuffer request = PacketBuffer.createRequest(23, 23);
				request.executor = Schedulers.computation();
				// The wrapped subscriber's onSuccess casts its data to Long.
				SocketHelper.sendPacket(request, new SocketLongSubscriber(subscriber));
			} else {
				DataBase.edit().writeOrUpdateLastCheckQuestionnaireTimeMills(System.currentTimeMillis());
			}
		}
	}
}
