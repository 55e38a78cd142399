/*
 * Hides the loading view and passes a result on to the view. actionType 0 sends a Product to
 * onProductUpdated, and any other value sends a List to onSketchesLoaded. No onFailure is declared
 * here, so failures get SimpleSubscriber's own handling.
 */
package app.trade2;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.database.bean.products.Product;

import java.util.List;

import app.listener.ServiceCallbacks;

public final class SketchVoteStateSubscriber extends SimpleSubscriber {

    public final int actionType;
    public final ProductPresenter memberModel;

    public SketchVoteStateSubscriber(ProductPresenter memberModel, int actionType) {
        // The tag is "getSketchList" for 1 and "getQuestionnaireVoteState" for any other value. A
        // value of 2 is therefore tagged as the vote-state request but handled as a sketch list.
        super(actionType == 1 ? "getSketchList" : "getQuestionnaireVoteState");
        this.actionType = actionType;
        this.memberModel = memberModel;
    }

    @Override
    public final void onSuccess(Object o) {
        switch (actionType) {
            case 0:
                Product product = (Product) o;
                memberModel.hideViewLoading();
                ServiceCallbacks mView2 = (ServiceCallbacks) memberModel.view;
                mView2.onProductUpdated(product);
                break;
            default:
                List sketches = (List) o;
                memberModel.hideViewLoading();
                ServiceCallbacks mView4 = (ServiceCallbacks) memberModel.view;
                mView4.onSketchesLoaded(sketches);
                break;
        }
    }
}
