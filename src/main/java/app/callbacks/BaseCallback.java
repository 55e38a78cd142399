package app.callbacks;

/**
 * The view side of a presenter: every screen, fragment and view interface a presenter reports to
 * is one. Presenters test their current view against the narrower interfaces before each call.
 */
public interface BaseCallback {
}
