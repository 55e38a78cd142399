/*
 * Delivers the result of a product discard or a questionnaire vote to the presenter's view as
 * ServiceCallbacks. Every success and failure path hides the loading view before calling the view.
 */
package app.trade2;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.exceptions.DexException;

import app.listener.ServiceCallbacks;

public final class ProductActionSubscriber extends SimpleSubscriber {

    public final int actionType;
    public final ProductPresenter memberModel;

    public ProductActionSubscriber(ProductPresenter memberModel, int actionType) {
        // actionType 1 is tagged "sendVoteQuestionnaire" and every other value "discardProduct",
        // yet only 0 takes the refresh branch. A value of 2, for example, is tagged as a discard
        // but its result is still cast to Product.
        super(actionType == 1 ? "sendVoteQuestionnaire" : "discardProduct");
        this.actionType = actionType;
        this.memberModel = memberModel;
    }

    @Override
    public final void onSuccess(Object o) {
        // 0 (a discard, or the questionnaire's refresh) tells the product page that its product
        // changed; every other value, including 1, expects the result to be a Product.
        switch (actionType) {
            case 0:
                memberModel.hideViewLoading();
                ServiceCallbacks mView2 = (ServiceCallbacks) memberModel.view;
                mView2.onRefreshComplete2();
                break;
            default:
                Product product = (Product) o;
                memberModel.hideViewLoading();
                ServiceCallbacks mView3 = (ServiceCallbacks) memberModel.view;
                mView3.onProductUpdated(product);
                // The questionnaire is read from the same product, so the view gets the updated
                // product before its questionnaire.
                mView3.onQuestionnaireLoaded(product.getQuestionnaire());
                break;
        }
    }

    @Override
    public final void onFailure(DexException exception) {
        // Failures split on the same test, 0 against everything else, and each side has its own
        // error callback.
        switch (actionType) {
            case 0:
                memberModel.hideViewLoading();
                ServiceCallbacks mView2 = (ServiceCallbacks) memberModel.view;
                mView2.onDexError47(exception);
                break;
            default:
                memberModel.hideViewLoading();
                ServiceCallbacks mView3 = (ServiceCallbacks) memberModel.view;
                mView3.onDexError6(exception);
                break;
        }
    }
}
