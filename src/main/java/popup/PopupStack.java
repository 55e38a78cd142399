/*
 * Tracks shown popups and drops and dismisses those matching a tag.
 */
package popup;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.Stack;

public final class PopupStack {
    public Stack<AnimatedPopup> popups;

    /**
     * Removes and dismisses every popup carrying the given tag.
     */
    public final void dismissByTag(@NonNull String tag) {
        Iterator<AnimatedPopup> iterator = popups.iterator();
        while (iterator.hasNext()) {
            AnimatedPopup element = iterator.next();
            // Calling equals on the given tag skips popups whose tag is null; removing through the
            // iterator keeps the loop valid.
            if (tag.equals(element.tag)) {
                iterator.remove();
                element.dismiss();
            }
        }
    }
}
