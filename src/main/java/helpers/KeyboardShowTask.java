package helpers;

import android.view.View;

import uiutils.KeyboardUtils;

/** Posted to a field's queue: focuses it and opens the keyboard once the field is laid out. */
public final class KeyboardShowTask implements Runnable {

    public final View view;

    public KeyboardShowTask(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        KeyboardUtils.showKeyboard(view);
    }
}
