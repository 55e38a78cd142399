/*
 * Callback contract for an authorization outcome: done, or failed with a DexException.
 */
package com.pelnomex.QPP.design.setting.views.authorize.sdk;

import com.pelnomex.QPP.exceptions.DexException;

import app.callbacks.BaseCallback;

public interface AuthorizeResultView extends BaseCallback {
    void onAuthorizeDone();
    void onAuthorizeError(DexException e);
}
