package uiutils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard, and tells a listener when the keyboard opens or closes.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /**
     * Told when the keyboard opens or closes. Callers override one of the three visibility names;
     * each default hands on to the next.
     */
    public interface KeyboardListener {
        default void onKeyboardVisibilityChanged(boolean visible) {
            onVisibilityChanged(visible);
        }

        default void onVisibilityChanged(boolean visible) {
            onKeyboardStateChanged(visible);
        }

        default void onKeyboardStateChanged(boolean visible) {
        }

        default void onKeyboardHeightChanged(int height) {
        }
    }

    public static void hideKeyboard(View view) {
        view.clearFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hide(View view) {
        hideKeyboard(view);
    }

    public static void hideSoftInput(View view) {
        hideKeyboard(view);
    }

    public static void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Watches the activity's content: the keyboard counts as shown while it covers more than a
     * quarter of the root view. The listener hears each change once.
     */
    public static void register(Activity activity, final KeyboardListener listener) {
        final View root = activity.findViewById(android.R.id.content).getRootView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean showing;
            private int lastHeight;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int height = Math.max(0, root.getHeight() - visible.bottom);
                boolean nowShowing = height > root.getHeight() / 4;
                if (nowShowing != showing) {
                    showing = nowShowing;
                    listener.onKeyboardVisibilityChanged(nowShowing);
                }
                if (nowShowing && height != lastHeight) {
                    listener.onKeyboardHeightChanged(height);
                }
                lastHeight = height;
            }
        });
    }

    public static void addKeyboardListener(Activity activity, KeyboardListener listener) {
        register(activity, listener);
    }
}
