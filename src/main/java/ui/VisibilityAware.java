package ui;

/** A pager page that wants to know when its screen is shown to the user or leaves the user's view. */
public interface VisibilityAware {

    void onVisibilityChanged(boolean visible);
}
