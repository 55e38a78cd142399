/*
 * Callbacks for connection, disconnection and enabled-state changes.
 */
package app.billing;

public interface StateListener {

    void onConnected();

    void onDisconnected();

    void onEnabledChanged(boolean enabled);

}
