package com.pelnomex.QPP.design.basic.presenters;

import app.billing.LoadingListener;
import app.billing.StateListener;

/**
 * Root of the screen presenters. A screen creates its presenter with the no-argument constructor,
 * attaches itself as the view, and hands on its lifecycle: registerConnection and
 * unregisterConnection around the socket listeners, setActive while it is in front.
 */
public abstract class BasePresenter {

    private Object view;

    public void attachView(Object view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public void registerConnection() {
    }

    public void unregisterConnection() {
    }

    public void setActive(boolean active) {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    /**
     * The mask is the screen's own loading state: shown and hidden through its LoadingListener.
     */
    public void showMask() {
        if (getView() instanceof LoadingListener) {
            ((LoadingListener) getView()).showLoading();
        }
    }

    public void hideMask() {
        if (getView() instanceof LoadingListener) {
            ((LoadingListener) getView()).hideLoading();
        }
    }

    /**
     * Shows the screen connected or disconnected, through its StateListener.
     */
    public void setConnected(boolean connected) {
        if (getView() instanceof StateListener) {
            if (connected) {
                ((StateListener) getView()).onConnected();
            } else {
                ((StateListener) getView()).onDisconnected();
            }
        }
    }

    public void reload() {
        reload(true);
    }

    public void reload(boolean connected) {
        setConnected(connected);
    }

    public Object getView() {
        return view;
    }
}
