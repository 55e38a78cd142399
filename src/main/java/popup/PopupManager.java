package popup;

import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.R;

import java.util.Stack;

/**
 * Usage :
 * <pre>
 *      PopupManager.newBuilder(host)
 *        .showDropDown(PopupFactory.createPopup(anchorView));
 * </pre>
 *
 *
 * @see PopupBuilder
 */
public final class PopupManager {

    /**
     * volatile makes the double-checked lock publish a fully built manager.
     */
    public static volatile PopupManager instance;
    public PopupStack popupStack;

    /**
     * Get the popup manager only instance
     */
    public static PopupManager getInstance() {
        /* Thread safe */
        if (instance == null) {
            synchronized (PopupManager.class) {
                if (instance == null) {
                    // The stack and its list are set before instance is assigned, so no thread
                    // sees a null popupStack.
                    PopupStack stack =new PopupStack();
                    stack.popups=new Stack<>();
                    PopupManager manager = new PopupManager();
                    manager.popupStack=stack;

                    instance = manager;

                }
            }
        }
        return instance;
    }

    @NonNull
    public static  PopupBuilder newBuilder(@NonNull AnimatedPopup.PopupHost popupHost ) {
        PopupStack stack = getInstance().popupStack;
        PopupBuilder builder = new PopupBuilder();

        // generate a unique id by current millisecond
        builder.tag = System.currentTimeMillis() + "";
        builder.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED;
        builder.enterAnimation = R.anim.abc_fade_in;
        builder.exitAnimation = R.anim.abc_fade_out;

        // hold a stack reference to push any new show popup
        builder.stack = stack;
        builder.anchor = popupHost;

        return builder;
    }



}
