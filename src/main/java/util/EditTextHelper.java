package util;

import android.view.MotionEvent;
import android.widget.EditText;

/** Lets a multi-line field scroll its own text while a finger drags inside it, instead of the page around it. */
public final class EditTextHelper {

    private EditTextHelper() {
    }

    public static void setup(EditText editText) {
        editText.setVerticalScrollBarEnabled(true);
        editText.setOnTouchListener((v, event) -> {
            if (v.canScrollVertically(1) || v.canScrollVertically(-1)) {
                v.getParent().requestDisallowInterceptTouchEvent(event.getActionMasked() != MotionEvent.ACTION_UP);
            }
            return false;
        });
    }
}
