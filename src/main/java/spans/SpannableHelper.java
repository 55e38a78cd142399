package spans;

import android.content.Context;

/**
 * Starts a SpanBuilder for a text.
 */
public final class SpannableHelper {

    private final Context context;

    private SpannableHelper(Context context) {
        this.context = context;
    }

    public static SpannableHelper from(Context context) {
        return new SpannableHelper(context);
    }

    /** A builder over {@code text} whose spans cover the first place where {@code part} stands. */
    public SpanBuilder build(CharSequence text, String part) {
        return new SpanBuilder(context, text, part);
    }
}
