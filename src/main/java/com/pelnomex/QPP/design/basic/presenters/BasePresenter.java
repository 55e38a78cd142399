package com.pelnomex.QPP.design.basic.presenters;

import app.billing.LoadingListener;
import app.billing.StateListener;

/**
 * Root of the screen presenters. A screen creates its presenter with the no-argument constructor,
 * attaches itself as the view, and hands on its lifecycle: the presenter's socket listeners are
 * registered when the screen attaches and removed when it is destroyed, and they are active while
 * the screen is started.
 */
public abstract class BasePresenter {

    private Object view;

    public void attachView(Object view) {
        if (this.view == null) {
            registerConnection();
        }
        this.view = view;
    }

    public void registerConnection() {
    }

    public void unregisterConnection() {
    }

    public void setActive(boolean active) {
    }

    public void onStart() {
        setActive(true);
    }

    public void onResume() {
    }

    public void onStop() {
        setActive(false);
    }

    public void onDestroy() {
        unregisterConnection();
        view = null;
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
