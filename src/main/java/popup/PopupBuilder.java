package popup;

import android.view.Gravity;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * Build a popup window with builder api.
 *
 */
public final class PopupBuilder {

    /**
     * PopupWindow.OnDismiss Listener
     */
    public PopupWindow.OnDismissListener dismissListener;



    public AnimatedPopup.PopupHost anchor;


    /**
     * The unique id when added to stack, default millisecond when the builder is created
     */
    public String tag;
    /**
     * The animation resource for enter
     */
    public int enterAnimation;
    /**
     * The animation resource for exit
     */
    public int exitAnimation;
    /**
     * If touch at the outside of popup, it will close when this value is true.
     */
    public boolean outsideTouchable;
    /**
     * The visible style value of popup, it's default value is
     * {@link WindowManager.LayoutParams#SOFT_INPUT_STATE_UNCHANGED}
     */
    public int softInputMode;
    /* The stack that popup builder belongs */
    public PopupStack stack;


    /* Inline */
    public final AnimatedPopup build() {

        // Each call makes a new popup and points host.popupRef at it, so dismissPopup and
        // getActivity address the latest one.
        AnimatedPopup popup = new AnimatedPopup();
        popup.host = anchor;
        if (anchor != null)
            anchor.popupRef = new WeakReference<>(popup);

        // Focusable with INPUT_METHOD_FROM_FOCUSABLE lets the popup take input and work with the
        // keyboard.
        popup.setFocusable(true);
        popup.enterAnimation = enterAnimation;
        popup.exitAnimation = exitAnimation;
        popup.setOutsideTouchable(outsideTouchable);
        popup.setSoftInputMode(softInputMode);
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
        // Elevation 0 draws no shadow.
        popup.setElevation(0);


        /* cache unique id for popup to distinguish the same popup */
        popup.tag = tag;
        /* listener */
        popup.setOnDismissListener(dismissListener);
        return popup;
    }


    /**
     * Show popup as a drop down, it will dismiss when any touch at the outside if
     * outsideTouchable is true.
     *
     * @param anchor the view which is as the anchor of popup layer
     */
    public final void showDropDown(@NonNull final PopupFactory.DropDownAnchor anchor) {
        // Requires a host. The drop-down anchor is not checked here.
        if (this.anchor == null) {
            throw new IllegalArgumentException(ERR_ADAPTER_CAN_NOT_NULL);
        }

        AnimatedPopup popup = build();

        // cancel a shown popup with the same tag to ensure only one is rendering.
        if (stack.popups.size() > 0) {
            final String popupTag = popup.tag;
            for (AnimatedPopup element : stack.popups) {
                if (element.tag.equals(popupTag)) {
                    stack.dismissByTag(popup.tag);
                    break;
                }
            }
        }
        // Pushed before showing, so onDismiss can always find it.
        stack.popups.add(popup);
        popup.showAsDropDown(anchor.anchor, 0, 0, Gravity.START | Gravity.TOP);

    }

    /**
     * Show popup as a full height or full size. You would cancel the popup at any time by
     * invoke method {@link AnimatedPopup#dismiss()}
     *
     * @param anchor the view which is as the anchor of popup layer
     */
    public final void showAtWindow(@NonNull final PopupFactory.WindowAnchor anchor) {
        // Same flow as showDropDown, but shown at the top of the root view.
        if (this.anchor == null) {
            throw new IllegalArgumentException(ERR_ADAPTER_CAN_NOT_NULL);
        }


        AnimatedPopup popup = build();


        // cancel a shown popup with the same tag to ensure only one is rendering.
        if (stack.popups.size() > 0) {
            final String popupTag = popup.tag;
            for (AnimatedPopup element : stack.popups) {
                if (element.tag.equals(popupTag)) {
                    stack.dismissByTag(popup.tag);
                    break;
                }
            }
        }
        stack.popups.add(popup);
        popup.showAtLocation(anchor.rootView, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0);




    }


    private static final String ERR_ADAPTER_CAN_NOT_NULL = "Adapter shouldn't be null";
}
