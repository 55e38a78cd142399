package app.callbacks;

/**
 * Loading and enabled state of a screen's top bar, driven by the presenter's loading callbacks.
 */
public interface TopBarListener extends BaseCallback {
    void onLoadingStart();

    void onLoadFinished();

    void setLoadEnabled(boolean enabled);
}
