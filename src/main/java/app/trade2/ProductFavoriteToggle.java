/*
 * Toggles a product's favorite state locally, emits it at once, then syncs the change to the
 * server in the background. The local write marks the product as ADD or REMOVE pending; a valid
 * reply resets it to NORMAL, and a failed or invalid reply leaves it pending.
 */
package app.trade2;

import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.apis.FavoriteApi;
import com.pelnomex.QPP.apis.request.favorites.FavoriteItemListDeleteBody;
import com.pelnomex.QPP.apis.request.favorites.FavoriteItemListInsertBody;
import com.pelnomex.QPP.apis.response.ApiResponse;
import com.pelnomex.QPP.beans.toggles.Toggle;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.enums.UpdateState;
import com.pelnomex.QPP.exceptions.DexException;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class ProductFavoriteToggle implements FlowableOnSubscribe<Product> {
  public final Toggle.Operation operation;
  public final Product product;

  public ProductFavoriteToggle(final Product product, final Toggle.Operation operation) {
    this.operation = operation;
    this.product = product;
  }

  @Override
  public final void subscribe(final FlowableEmitter<Product> emitter) throws Exception {
    final Toggle.Operation op = this.operation;
    // isAdd is true only for ADD, so every other operation clears the favorite flag.
    final boolean isAdd = op == Toggle.Operation.ADD;
    final Product favorite = product;
    favorite.setFavorite(isAdd);
    // ADD and REMOVE map to pending states of the same name; any other operation gives NORMAL.
    favorite.setUpdateState(op == Toggle.Operation.ADD ? UpdateState.ADD : op == Toggle.Operation.REMOVE ? UpdateState.REMOVE : UpdateState.NORMAL);
    favorite.setWriteToFavorTimeMills(System.currentTimeMillis());
    DataBase.edit().writeOrUpdateProduct(favorite);
    // The product is emitted before any request is made, so subscribers receive the local change
    // before a server reply.
    emitter.onNext(favorite);

    Flowable subscriber = null;
    // Only ADD and REMOVE build a request; for any other operation subscriber stays null and
    // nothing is sent.
    switch (op) {
      case ADD: {
        subscriber = DexRetrofit.asApi(FavoriteApi.class)
          .favoriteItemListInsert(FavoriteItemListInsertBody.create(favorite));
        break;
      }
      case REMOVE: {
        subscriber = DexRetrofit.asApi(FavoriteApi.class)
          .favoriteItemListDelete(FavoriteItemListDeleteBody.create(favorite));
      }
      break;
      default:
    }
    if (subscriber != null) {
      // The request runs on a new thread, and an invalid reply throws DexException(-58) inside
      // doOnNext, which sends it to doOnError the same way as a network failure.
      subscriber.subscribeOn(Schedulers.newThread())
        .doOnNext(new Consumer<ApiResponse>() {
          @Override
          public void accept(ApiResponse data) throws Exception {
            if (!data.isValidate()) {
              throw new DexException(-58);
            } else {
              product.setUpdateState(UpdateState.NORMAL);
              DataBase.edit().writeOrUpdateProduct(product);
            }
          }
        })
        .doOnError(new Consumer<Throwable>() {
          @Override
          public void accept(final Throwable throwable)
            throws Exception {
            // For REMOVE, isAdd is false, so the pending state written back is REMOVE; for ADD it
            // is ADD.
            product.setUpdateState(isAdd ? UpdateState.ADD : UpdateState.REMOVE);
            DataBase.edit().writeOrUpdateProduct(product);
          }
        })
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
          @Override
          public void accept(Object data) throws Exception {
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            // The failure is already recorded as pending by the doOnError step above.
          }
        });
    }
  }
}
