/*
 * Callback interface through which a receiver is handed a ServerAlert.
 */
package com.pelnomex.QPP.design.basic.views.extend;

import com.pelnomex.QPP.beans.ServerAlert;

import app.callbacks.BaseCallback;

public interface ServerAlertListener extends BaseCallback {
    void onServerAlert(ServerAlert alert);
}
