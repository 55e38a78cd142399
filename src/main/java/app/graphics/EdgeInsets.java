/*
 * An immutable set of left, top, right and bottom ints that converts to and from the platform
 * Insets. The factory methods return the shared EMPTY instance whenever all four values are zero.
 * Equality and hashing compare all four values.
 */
package app.graphics;

import android.graphics.Insets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EdgeInsets {
    @NonNull
    public static final EdgeInsets EMPTY = new EdgeInsets(0, 0, 0, 0);
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @NonNull
    public static EdgeInsets of(int left, int top, int right, int bottom) {
        // OR-ing the four values gives zero only when every one of them is zero; negative values
        // are nonzero. In that case the shared EMPTY instance is returned instead of a new object.
        if ((((left | top) | right) | bottom) == 0) {
            return EMPTY;
        }
        return new EdgeInsets(left, top, right, bottom);
    }

    @NonNull
    public static EdgeInsets from(@NonNull Insets stable) {
        return EdgeInsets.of(stable.left, stable.top, stable.right, stable.bottom);
    }

    @NonNull
    public Insets toInsets() {
        // Goes through the nested factory, which calls Insets.of with the same four values in the
        // same order.
        return EdgeInsetsFactory.of(left, top, right, bottom);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        // Uses an exact class check rather than instanceof. The class is final, so only EdgeInsets
        // instances can compare equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final EdgeInsets insets = (EdgeInsets) o;
        return (bottom == insets.bottom)
                && (left == insets.left)
                && (right == insets.right)
                && (top == insets.top);
    }

    @Override
    public int hashCode() {
        // Combines the fields in the order left, top, right, bottom with multiplier 31. Equal
        // instances therefore hash alike.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }

    @Override
    @NonNull
    public String toString() {
        return "Insets{" +
                "left=" + left +
                ", top=" + top +
                ", right=" + right +
                ", bottom=" + bottom +
                '}';
    }

    /**
     * Wraps the platform Insets.of call used by toInsets.
     */
    public static final class EdgeInsetsFactory {

        public static Insets of(int left, int top, int right, int bottom) {
            return Insets.of(left, top, right, bottom);
        }
    }
}
