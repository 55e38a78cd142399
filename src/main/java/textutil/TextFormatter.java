package textutil;

import androidx.core.text.HtmlCompat;

/**
 * Turns the markup of a pushed title or text into styled text for a notification.
 */
public final class TextFormatter {
    public static CharSequence format(String text) {
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
