/*
 * Overrides the paste action so clipboard content goes into the field as a plain string at the
 * selection. Every other context-menu action, and any paste with no usable text, falls back to the
 * default behaviour. Each constructor looks up the clipboard service once, and every paste reuses
 * it.
 */
package com.pelnomex.QPP.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that pastes clipboard text without its styles
 */
public class PasteAwareEditText extends AppCompatEditText {

    public final ClipboardManager clipboardManager;

    public PasteAwareEditText(@NonNull Context context) {
        super(context);
        clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public PasteAwareEditText(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public PasteAwareEditText(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public final boolean onTextContextMenuItem(int id) {
        // Only the paste item is handled here; copy, cut and select-all go to super unchanged.
        if (id == android.R.id.paste) {
            ClipData clip = clipboardManager.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                // Only the first clip item is read.
                CharSequence text = clip.getItemAt(0).getText();
                // An item without text, such as one carrying only a URI or an intent, falls
                // through to the default paste.
                if (text != null) {
                    // toString drops any spans carried by the clipboard text, so bold, colour or
                    // links copied from elsewhere are not pasted.
                    String plainText = text.toString();
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(plainText);
                    CharacterStyle[] spans
                            = spannableStringBuilder.getSpans(0, plainText.length(), CharacterStyle.class);
                    for (CharacterStyle span : spans) {
                        if (span instanceof UpdateAppearance) {
                            spannableStringBuilder.removeSpan(span);
                        }
                    }
                    plainText = spannableStringBuilder.toString();
                    Editable editable = getText();
                    // With no selection, start and end are equal and the text is inserted at the
                    // cursor; otherwise it replaces the selected range.
                    editable.replace(getSelectionStart(), getSelectionEnd(), plainText);
                    // Returning true marks the paste as handled, so the default paste does not
                    // also run and insert the styled text.
                    return true;
                }
            }
        }
        return super.onTextContextMenuItem(id);
    }
}
