package spans;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

/**
 * A text with one part marked: the fields set before create() say how that part is shown.
 */
public final class SpanBuilder {

    public final Context context;
    public final CharSequence text;
    public final String part;
    /** Colour of the part; 0 leaves it as it is. */
    public int foregroundColor;
    /** Click handler of the part; null leaves it plain. */
    public ClickableSpan clickSpan;
    /** Centres the part's paragraph when set. */
    public boolean centerSpan;

    SpanBuilder(Context context, CharSequence text, String part) {
        this.context = context;
        this.text = text;
        this.part = part;
    }

    public SpannableString create() {
        SpannableString spannable = new SpannableString(text);
        int start = part == null ? -1 : text.toString().indexOf(part);
        if (start >= 0 && foregroundColor != 0) {
            spannable.setSpan(new ForegroundColorSpan(foregroundColor), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (start >= 0 && clickSpan != null) {
            spannable.setSpan(clickSpan, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (start >= 0 && centerSpan) {
            spannable.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public SpannableStringBuilder build() {
        return new SpannableStringBuilder(create());
    }
}
