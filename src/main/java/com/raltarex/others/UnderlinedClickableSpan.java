/*
 * A clickable text span whose subclasses handle clicks in onSpanClick without receiving the view;
 * it always draws underlined, with any text shadow removed.
 */
package com.raltarex.others;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public abstract class UnderlinedClickableSpan extends ClickableSpan {
    @Override
    public final void onClick(@NonNull View widget) {
        onSpanClick();
    }
    public abstract void onSpanClick();
    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
        ds.clearShadowLayer();
    }
}
