package popup;

import android.app.Activity;
import android.view.View;

/**
 * The factory class which creates popup anchors from a view or activity.
 */
public final class PopupFactory {


    /**
     * Create a popup anchor that would be used  {@link PopupBuilder#showDropDown(DropDownAnchor)}
     *
     * @param anchor The anchor view
     */
    public static DropDownAnchor createPopup(final View anchor) {
        // Only wraps the view; no checks are made.
        DropDownAnchor dropDownAnchor = new DropDownAnchor();
        dropDownAnchor.anchor = anchor;
        return dropDownAnchor;
    }

    /**
     * Create a window anchor from a activity's root view.
     *
     * @param activity the parent activity
     */
    public static WindowAnchor fromActivity(Activity activity) {
        // The content root is null if the activity has no content view yet.
        View rootView = activity.findViewById(android.R.id.content);
        WindowAnchor windowAnchor = new WindowAnchor();
        windowAnchor.rootView = rootView;
        return windowAnchor;
    }

    /**
     * The anchor of a popup window which would show as a dropdown.
     *
     * @see #createPopup(View)
     */
    public static final class DropDownAnchor {
        public View anchor;

    }

    /**
     * @see #fromActivity(Activity)
     */
    public static final class WindowAnchor {
        public View rootView;


    }


}
