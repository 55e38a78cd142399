package com.pelnomex.QPP.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * PIN field drawn as one circle per digit, filled for each digit entered. When the PIN reaches
 * its length a short animation runs and then the listener gets the PIN. With double check the
 * first PIN is kept, the field clears and asks for it again, and the listener gets both.
 */
public class PinEntryEditText extends AppCompatEditText {

    /** Callers override the calls they need. */
    public interface OnPinEnteredListener {
        /** A single-entry PIN; returning true clears the field. */
        default boolean onPinEntered(String pin) {
            return false;
        }

        /** Double check: the first PIN was taken and the field waits for it again. */
        default void onRequestReEnter() {
        }

        /** Double check: both entries, unchanged. */
        default void onPinConfirmed(String pin, String pinCheck) {
        }
    }

    public OnPinEnteredListener completeListener;

    public int maxLength = 4;

    public boolean doubleCheck;

    /** The first entry while double check waits for the second. */
    public String firstPin;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PinEntryEditText(Context context) {
        this(context, null);
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCursorVisible(false);
        setBackground(null);
        setMaxLength(maxLength);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == maxLength && completeListener != null) {
                    ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(150);
                    animator.addListener(new PinAnimationEndListener(PinEntryEditText.this));
                    animator.start();
                }
            }
        });
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        invalidate();
    }

    public void setDoubleCheck(boolean doubleCheck) {
        this.doubleCheck = doubleCheck;
        firstPin = null;
    }

    public void setOnPinEnteredListener(OnPinEnteredListener listener) {
        completeListener = listener;
    }

    /** A full PIN, after the completion animation. */
    public void onPinComplete(String pin) {
        if (pin.length() != maxLength) {
            return;
        }
        if (!doubleCheck) {
            if (completeListener.onPinEntered(pin)) {
                setText("");
            }
            return;
        }
        if (firstPin == null) {
            firstPin = pin;
            setText("");
            completeListener.onRequestReEnter();
        } else {
            String first = firstPin;
            firstPin = null;
            completeListener.onPinConfirmed(first, pin);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = maxLength;
        float slot = (float) getWidth() / count;
        float radius = Math.min(slot, getHeight()) / 5f;
        int entered = getText() == null ? 0 : getText().length();
        paint.setColor(getCurrentTextColor());
        paint.setStrokeWidth(radius / 3f);
        for (int i = 0; i < count; i++) {
            paint.setStyle(i < entered ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(slot * i + slot / 2f, getHeight() / 2f, radius, paint);
        }
    }
}
