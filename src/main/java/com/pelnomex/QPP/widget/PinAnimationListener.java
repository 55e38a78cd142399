/*
 * Listens to an animation on a PinEntryEditText and, only when it ends, calls the field's
 * onPinComplete with its current text; the other three animator events are empty.
 */
package com.pelnomex.QPP.widget;

import android.animation.Animator;

public final class PinAnimationListener implements Animator.AnimatorListener {
    public final PinEntryEditText editText;

    public PinAnimationListener(PinEntryEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The text is read at the end of the animation, so any input typed while it ran is
        // included.
        PinEntryEditText pinEditText = this.editText;
        PinEntryEditText.OnPinEnteredListener listener = pinEditText.completeListener;
        pinEditText.getText();
        // A null completeListener makes this line throw a NullPointerException, and onPinComplete
        // is then never reached.
        listener.getClass();
        pinEditText.onPinComplete(pinEditText.getText().toString());
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
