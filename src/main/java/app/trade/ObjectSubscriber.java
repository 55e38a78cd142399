/*
 * Binds ConnectionModel to Object, passing the loading listener straight to the parent.
 */
package app.trade;

import app.billing.LoadingListener;
import app.trade2.ConnectionModel;

public final class ObjectSubscriber extends ConnectionModel<Object> {

    public ObjectSubscriber(LoadingListener listener) {
        super(listener);
    }
}
