/*
 * Callbacks for a dynamic authorization. The request and its authorized result each carry a
 * DynamicAuthorize, while error and denial each carry a DynamicException.
 */
package app.callback;

import com.pelnomex.QPP.beans.DynamicAuthorize;
import com.pelnomex.QPP.exceptions.DynamicException;

import app.callbacks.BaseCallback;

public interface DynamicAuthorizeView extends BaseCallback
{
    void showDynamicAuthorize(DynamicAuthorize dynamicAuthorize);

    void showDynamicAuthorized(DynamicAuthorize dynamicAuthorize);

    void showDynamicError(DynamicException dynamicException);

    void showDynamicDenied(DynamicException dynamicException);
}
