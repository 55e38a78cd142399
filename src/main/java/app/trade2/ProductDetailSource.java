/*
 * Builds a product-detail stream in two stages. It first emits the product loaded with details
 * from the database. For non-questionnaire kinds it then fetches the open-app button code through
 * ItemApi, and OpenButtonCallback stores it, emits the product again and completes. For
 * questionnaires it asks the socket for a time value, and QuestionnaireTimeSubscriber, wrapped in
 * SocketLongSubscriber, does the same.
 */
package app.trade2;

import io.reactivex.internal.operators.flowable.FlowableDoOnEach;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;


import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.apis.ItemApi;
import com.pelnomex.QPP.apis.request.item.GetOpenAppButtonNameCodeBody;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.DataBaseManager;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.enums.ProductKind;

import io.reactivex.internal.functions.Functions;

public final class ProductDetailSource implements FlowableOnSubscribe<Product> {

    public ProductDetailSource(ProductPresenter presenter, long itemId) {
            this.presenter = presenter;
            this.productId = itemId;
        }

        @Override
        public final void subscribe(final FlowableEmitter<Product> emitter2) throws Exception {
            final DataBaseManager manager = DataBase.edit();
            final long productId = this.productId;
            // A stored product for the id is expected, because getKind is called on the result
            // directly.
            final Product product = manager.getProductWithDetails(productId);

            final ProductKind kind = product.getKind();
            // The local copy goes out at once, before any network data. A successful run therefore
            // delivers the same product object twice.
            emitter2.onNext(product);

            if (kind != ProductKind.QUESTIONNAIRE) {

                GetOpenAppButtonNameCodeBody body = GetOpenAppButtonNameCodeBody.create(productId);
                Flowable flowable = DexRetrofit.asApi(ItemApi.class).getOpenAppButtonNameCode(body);

                OpenButtonCallback callback = new OpenButtonCallback(product, emitter2);
                flowable.getClass();
                // API errors go to the product emitter, so the detail stream fails instead of
                // completing.
                Consumer<Throwable> onError = new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        emitter2.onError(error);
                    }
                };
                // FlowableDoOnEach sends each response to the callback and each error to onError.
                // Subscribing with empty consumers only starts the request, and all the work
                // happens in those hooks.
                new FlowableDoOnEach<>(flowable, callback, onError, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());

            } else {

                final QuestionnaireTimeSubscriber updater = new QuestionnaireTimeSubscriber(product, emitter2);
                this.presenter.getClass();

                PacketBuffer packet = PacketBuffer.createRequest(23, 23);
                // The socket reply runs on Schedulers.single(); the updater then stores the time,
                // emits the product again and completes.
                packet.executor = Schedulers.single();
                SocketHelper.sendPacket(packet, new SocketLongSubscriber(updater));
            }
        }

        public final ProductPresenter presenter;
        public final long productId;

}
