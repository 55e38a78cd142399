/*
 * Takes a Long server time and stores it on the product's questionnaire. It then emits the product
 * and completes the emitter, which ends the questionnaire branch of ProductDetailSource.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.database.bean.products.Product;

public final class QuestionnaireTimeSubscriber extends SimpleSubscriber {

    public QuestionnaireTimeSubscriber(Product product, FlowableEmitter emitter) {


        this.product = product;
        this.emitter = emitter;
    }

    @Override
    public final void onSuccess(final Object result) {
        final Long serverTime = (Long)result;
        product.getQuestionnaire().setServerTimeMills(serverTime);
        emitter.onNext(product);
        emitter.onComplete();
    }

    public final Product product;
    public final FlowableEmitter emitter;

}
