/*
 * Callback pair for showing and hiding a loading indicator.
 */
package app.billing;

public interface LoadingListener {

    void showLoading();

    void hideLoading();
}
