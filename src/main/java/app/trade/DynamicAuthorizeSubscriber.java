/*
 * Receives the result of a dynamic authorization request made by a socket presenter. In both
 * outcomes it first hides the loading view, then forwards either the authorization code or a
 * wrapped error to the view, but only when the view implements ServiceCallbacks.
 */
package app.trade;

import app.listener.ServiceCallbacks;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.DynamicAuthorize;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.DynamicException;

public final class DynamicAuthorizeSubscriber extends SimpleSubscriber {

    public final TransferSocketBase owner;
    /**
     * Passed to DynamicException.create together with the failure's error code to build the error
     * the view receives.
     */
    public final boolean isDynamic;

    public DynamicAuthorizeSubscriber(TransferSocketBase owner, boolean dynamic) {
        this.owner = owner;
        this.isDynamic = dynamic;
    }

    @Override
    public final void onSuccess(Object value) {
        DynamicAuthorize dynamicCode = (DynamicAuthorize) value;
        owner.hideViewLoading();
        // The view type is checked rather than assumed, so a view without these callbacks only has
        // its loading hidden.
        if (owner.view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) owner.view).onDynamicAuthorize(dynamicCode);
        }
    }

    @Override
    public final void onFailure(DexException e) {
        owner.hideViewLoading();
        if (owner.view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) owner.view).onDynamicError2(
                    DynamicException.create(this.isDynamic, e.getErrorCode()));
        }
    }

}
