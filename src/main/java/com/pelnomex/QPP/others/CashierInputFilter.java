/*
 * Keeps an EditText to an amount made only of digits and a dot, with at most decimalPlaces
 * fraction digits and a ceiling. The constructor sets the ceiling, seeds "0" and adds a global
 * focus listener. That listener formats the amount when focus leaves the field and strips commas
 * when focus returns. filter checks each edit and may rewrite the whole field through resetText.
 * setAmountChangeListener reports text changes.
 */
package com.pelnomex.QPP.others;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.pelnomex.QPP.utils.NumberFormatUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import uiutils.ScreenUtils;

/**
 * 只允许输入指定数字范围，小数点后最多 decimalPlaces 位
 */
public class CashierInputFilter implements InputFilter, LifecycleObserver {
    public final EditText editText;
    /**
     * Every constructor overwrites this default. filter allows values up to and including the
     * ceiling.
     */
    public BigDecimal maxValue = new BigDecimal(Double.MAX_VALUE);
    /**
     * Matches only digits and dots, including the empty string, so minus signs and commas fail.
     */
    public final Pattern pattern;
    public int decimalPlaces = 2;
    public final ViewTreeObserver.OnGlobalFocusChangeListener focusListener;


    /** Hears the field's amount text after each edit that changes it. */
    public interface AmountChangeListener {
        void onAmountChanged(String amount);
    }

    /** Starts the field at the given text instead of "0". */
    public CashierInputFilter(String maxValue, int decimalPlaces, String text, EditText editText) {
        // The delegated constructor first sets "0", and this text then replaces it.
        this(maxValue, decimalPlaces, editText);
        editText.setText(text);
    }

    /**
     * Each call adds another TextWatcher. The first report comes with the first text that differs
     * from the text at registration.
     */
    public final void setAmountChangeListener(final AmountChangeListener listener) {
        editText.addTextChangedListener(new TextWatcher() {
            // The text last heard: the same text set again (the focus listener does so) is no edit.
            String heard = editText.getText().toString();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals(heard)) return;
                listener.onAmountChanged(heard = s.toString());
            }
        });
    }

    public CashierInputFilter(String maxValue, int decimalPlaces, EditText editText) {
        focusListener = new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                // Only focus changes onto or away from this field go on; moves between other views
                // are ignored.
                boolean eq = newFocus != null && editText.equals(newFocus)
                        || oldFocus != null && oldFocus.equals(editText);
                if (!eq) {
                    return;
                }
                Editable editable = editText.getText();
                if (editable == null) {
                    return;
                }
                String textValue = editable.toString().replaceAll(",", "");
                if (TextUtils.isEmpty(textValue)) {
                    return;
                }
                // When focus has left, the amount is rebuilt with formatDecimalUnlimited. When
                // focus is back, the comma-free text is set so that editing sees plain digits.
                if (!editText.isFocused()) {
                    BigDecimal value = new BigDecimal(textValue);
                    editText.clearFocus();
                    editText.setText(NumberFormatUtils.formatDecimalUnlimited(value));
                } else {
                    editText.setText(textValue);
                }
                Selection.setSelection(editText.getEditableText(), editText.length());
            }
        };
        // Rounds the ceiling to decimalPlaces; for example, "99.999" with 2 places becomes 100.00.
        this.maxValue = new BigDecimal(maxValue).setScale(decimalPlaces, RoundingMode.HALF_UP);
        this.decimalPlaces = decimalPlaces;
        this.pattern = Pattern.compile("([0-9]|\\.)*");
        this.editText = editText;

        // filter relies on this "0" to replace it with the first digit typed.
        this.editText.setText("0");

        editText.getViewTreeObserver().addOnGlobalFocusChangeListener(focusListener);

        // Only an AppCompatActivity host gets the destroy hook that removes the focus listener.
        Activity activity = ScreenUtils.getActivity(editText.getContext());
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).getLifecycle().addObserver(this);
        }
    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        EditText editText = this.editText;
        Editable editable = editText.getText();

        String sourceText = source.toString();
        String destText = dest.toString();

        // Lets the unfocused, formatted text with its commas in untouched, skipping the checks
        // that would reject it.
        if (!editText.isFocused() && sourceText.contains(",")) {
            return sourceText;
        }

        // An empty source is a deletion. One that starts at index 0 gets "0" in its place, so
        // deleting all of "5" leaves "0".
        if (TextUtils.isEmpty(sourceText)) {
            if (dstart == 0) {
                return "0";
            }
            return "";
        } else {
            Matcher matcher = pattern.matcher(source);

            if (destText.contains(".")) {

                if (!matcher.matches()) {
                    return "";
                } else {
                    if (".".equals(source.toString())) {
                        return "";
                    }

                    // With "1.23" and 2 places, typing at the end gives 4 - 1 = 3, which is more
                    // than 2. The empty range is returned, so nothing is added.
                    if ((dend - destText.indexOf('.')) > this.decimalPlaces) {
                        return dest.subSequence(dstart, dend);
                    }
                }
            } else {

                if (!matcher.matches()) {
                    return "";
                } else if (".".equals(source.toString())) {
                    if (decimalPlaces == 0 || TextUtils.isEmpty(destText)) {
                        return "";
                    }

                    // A dot typed inside the digits keeps only decimalPlaces digits after it:
                    // "12345" with the dot at index 2 becomes "12.34". At index 0, "12" becomes
                    // "0.12". A dot at the end skips this branch.
                    if (destText.length() >= dstart + decimalPlaces) {
                        StringBuilder builder = new StringBuilder(sourceText).append(destText.substring(dstart, dstart + decimalPlaces));
                        String prefix = dstart == 0 ? "0" : destText.substring(0, dstart);
                        resetText(editable);
                        editable.insert(0, prefix + builder.toString());
                        return "";
                    }
                } else if (!".".equals(source.toString()) && "0".equals(destText)) {
                    resetText(editable);
                    editable.insert(0, sourceText);
                    return "";
                } else if ("0".equals(sourceText) && dstart == 0 && destText.length() > 1) {
                    return "";
                }
            }
        }

        // Values equal to maxValue pass the check.
        BigDecimal value = new BigDecimal(destText.substring(0, dstart) + sourceText + destText.substring(dend));
        if (value.compareTo(maxValue) < 1) {
            return sourceText;
        } else {
            // Rewrites the field as the ceiling without trailing zeros, so 100.00 shows as "100".
            resetText(editable);
            editable.insert(0, maxValue.stripTrailingZeros().toPlainString());


            return editable.subSequence(dstart, dend);
        }
    }

    // 清空文本时临时移除过滤器，避免再次触发本过滤器
    public final void resetText(Editable editable) {
        InputFilter[] filters = new InputFilter[]{};
        this.editText.setFilters(filters);
        editable.clear();
        // Only this filter is put back, so any other filters the field had are dropped.
        this.editText.setFilters(new InputFilter[]{this});
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    public void onResume() {

    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        try {
            editText.getViewTreeObserver().removeOnGlobalFocusChangeListener(this.focusListener);
        } catch (Exception ignore) {

        }
    }
}
