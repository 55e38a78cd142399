/*
 * Checks a trade target entered by the user and emits one InputTargetResult, or an
 * InputTargetException that carries an error code. The target kind picks the path: ordinal 0 is
 * checked as a ten-digit public ID, and ordinals 1 to 4 are checked as a phone number. The checks
 * run in a fixed order, so the first one that fails sets the code. When fetchUser is set, the user
 * is looked up through the presenter and the emitter may be finished from async callbacks after
 * subscribe has returned. Otherwise the result is emitted at once.
 */
package app.trade2;

import io.reactivex.internal.operators.flowable.FlowableDoOnEach;

import android.text.TextUtils;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.InputTargetResult;
import com.pelnomex.QPP.beans.trade.Target;
import com.pelnomex.QPP.beans.trade.TradeInfo;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.InputTargetException;
import com.pelnomex.QPP.utils.ProductRules;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.math.NumberUtils;

public final class TargetInputValidator implements FlowableOnSubscribe<InputTargetResult> {
	public final ProductPresenter presenter;
	public final TradeInfo tradeInfo;
	public final Target target;
	/**
	 * When false, the presenter lookups are skipped and the result is built from the target and
	 * locally stored data only.
	 */
	public final boolean fetchUser;

	public TargetInputValidator(ProductPresenter presenter, TradeInfo info, Target target, boolean fetchUser) {
		this.presenter = presenter;
		this.tradeInfo = info;
		this.target = target;
		this.fetchUser = fetchUser;
	}

	@Override
	public void subscribe(FlowableEmitter<InputTargetResult> emitter) throws Exception {
		TradeInfo info = this.tradeInfo;
		info.getCreatorID();
		Target target = this.target;
		Target.Kind kind = target.getKind();
		ProductLoader loader = this.presenter;

		// Ordinal 0 is validated as a public ID, ordinals 1 to 4 through the target's phone
		switch (kind.ordinal()) {
			case 0:
				String publicId = target.getPublicId();
				if (TextUtils.isEmpty(publicId)) {
					emitter.onError(InputTargetException.create(target, -37));
					return;
				}

				// For example, "123456789" (nine digits) or "12345abcde" fails here with -36.
				// "1234567890" passes, and any ten-digit value fits in a long, so the parses below
				// cannot overflow.
				if(!NumberUtils.isDigits(publicId) || publicId.length() != 10) {
					emitter.onError(InputTargetException.create(target, -36));
					return;
				}

				// The user's own ID is rejected with -34, but only after the format check has
				// passed.
				if (ProductRules.isOwnUser(Long.parseLong(publicId))) {
					emitter.onError(InputTargetException.create(target, -34));
					return;
				}

				long publicIDLong = Long.parseLong(publicId);

				if (this.fetchUser) {
					SimpleSubscriber subscriber = new SimpleSubscriber("checkUserExistByPublicID") {
						@Override
						public void onSuccess(Object o) {
							User user = (User) o;
							// The user that was found must be an allowed trade target; otherwise
							// the emitter fails with -35.
							if (!TargetInputValidator.this.tradeInfo.isTradeToTarget(user.getId())) {
								InputTargetException exceptionNew = InputTargetException.create(TargetInputValidator.this.target, -35);

								emitter.onError(exceptionNew);
								return;
							}

							ProductLoader productLoader = TargetInputValidator.this.presenter;
							// From here the emitter is handed to LastLoginTimeSubscriber, which is
							// subscribed to the user's possessions fetched on the io scheduler.
							LastLoginTimeSubscriber loginSubscriber = new LastLoginTimeSubscriber(emitter, kind);
							productLoader.fetchUserPossessions(user).subscribeOn(Schedulers.io())
								.observeOn(AndroidSchedulers.mainThread()).subscribe(loginSubscriber);
						}

						@Override
						public void onFailure(DexException ex) {
							// A lookup failure keeps its DexException error code but is rewrapped
							// as an InputTargetException for this target.
							InputTargetException exception = InputTargetException.create(TargetInputValidator.this.target, ex.getErrorCode());
							emitter.onError(exception);
						}
					};

					// Asks the user id for the public ID, looks the user up and maps it with the same
					// ID. The work runs on the io scheduler and results arrive on the main thread.
					Flowable flowable = Flowable.create(new ItemLongQuerySource(publicIDLong), BackpressureStrategy.BUFFER);
					ImageInsertHandler lookup = new ImageInsertHandler(loader);
					int bufferSize = Flowable.bufferSize();
					Flowable users = flowable.flatMap(lookup, false, bufferSize, bufferSize);
					UserPublicIdMapper mapper = new UserPublicIdMapper(publicIDLong);
					new FlowableMap<>(users, mapper)
							.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
							.subscribe(subscriber);
					return;
				}
				// Without fetchUser, a valid public ID yields a result that has no user.
				emitter.onNext(InputTargetResult.create(null, kind));
				emitter.onComplete();
				return;

			case 4:
			case 2:
			case 3:
			case 1:
				String phone = target.getPhone();
				// Phone checks run in this order: empty gives -17, trade not allowed gives -35,
				// bad format gives -3, and the user's own number gives -34.
				if (TextUtils.isEmpty(phone)) {
					emitter.onError(InputTargetException.create(target, -17));
					return;
				}

				if (!info.isTradeToTarget()) {
					emitter.onError(InputTargetException.create(target, -35));
					return;
				}

				if (!ProductRules.isValidPhoneNumber(phone)) {
					emitter.onError(InputTargetException.create(target, -3));
					return;
				}

				if (ProductRules.isOwnUser(Long.parseLong(phone))) {
					emitter.onError(InputTargetException.create(target, -34));
					return;
				}

				// The parsed phone number is used as the user ID for the local database lookup.
				User userByID = DataBase.edit().getUserByID(Long.parseLong(phone));
				if (this.fetchUser) {
					// The remote fetch is keyed by the ID of the stored user, not by the phone
					// value directly.
					Flowable<User> userFlowable = loader.fetchUserProducts(userByID.getId());
					Flowable<InputTargetResult> mapper = new FlowableMap<>(userFlowable, new Function<User, InputTargetResult>() {
						@Override
						public InputTargetResult apply(User user) throws Exception {
							return InputTargetResult.create(user, kind);
						}
					});

					// Falls back to the locally stored favourite flag when the fetch fails
					Flowable<InputTargetResult> errorReturn = new FlowableOnErrorReturn<>(mapper, new Function<Throwable, InputTargetResult>() {
						@Override
						public InputTargetResult apply(Throwable throwable) throws Exception {
							return InputTargetResult.create(userByID.isFavorite(), kind);
						}
					});

					Consumer<InputTargetResult> consumer = new Consumer<InputTargetResult>() {
						@Override
						public void accept(InputTargetResult result) throws Exception {
							emitter.onNext(result);
							emitter.onComplete();
						}
					};

					// Subscribing to the doOnEach wrapper starts the fetch. The consumer finishes
					// the emitter with the first result, whether it was fetched or is the
					// fallback.
					new FlowableDoOnEach<>(errorReturn, consumer, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe();
					return;
				}

				// Without fetchUser, the result carries only the stored favourite flag.
				emitter.onNext(InputTargetResult.create(userByID.isFavorite(), kind));
				emitter.onComplete();
				return;

			default:
				return;
		}
	}
}
