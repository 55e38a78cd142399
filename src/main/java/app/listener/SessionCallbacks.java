/*
 * One-method callback contract: implementers supply onSessionRefresh, taking and returning
 * nothing.
 */
package app.listener;

public interface SessionCallbacks {

    void onSessionRefresh();
}
