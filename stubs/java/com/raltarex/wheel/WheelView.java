// Stand-in for the wheel picker library's WheelView (the library is not served by a registry):
// a platform NumberPicker that shows the adapter's items and reports the settled index.
package com.raltarex.wheel;

import android.content.Context;
import android.os.Build;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {

    public enum DividerType { FILL, WRAP, CIRCLE }

    public enum FillRoundType { NONE, ALL }

    public enum ACTION { NONE, CLICK, FLING, DAGGLE }

    /** What the wheel is doing now: NONE once it rests. */
    public ACTION action = ACTION.NONE;

    private WheelAdapter adapter;

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnScrollListener((view, state) -> action = state == OnScrollListener.SCROLL_STATE_IDLE ? ACTION.NONE
                : state == OnScrollListener.SCROLL_STATE_FLING ? ACTION.FLING : ACTION.DAGGLE);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = adapter == null ? 0 : adapter.getItemCount();
        String[] labels = new String[Math.max(count, 1)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            Object item = adapter.getItem(i);
            labels[i] = item instanceof picker.PickerViewItem ? ((picker.PickerViewItem) item).getPickerViewText() : String.valueOf(item);
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        setOnValueChangedListener((picker, oldVal, newVal) -> listener.onItemSelected(newVal));
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    public void setTextColorCenter(int color) {
        if (Build.VERSION.SDK_INT >= 29) {
            setTextColor(color);
        }
    }

    public void setTextColorOut(int color) {
    }

    public void setDividerColor(int color) {
    }

    public void setDividerType(DividerType type) {
    }

    public void setFillRoundType(FillRoundType type) {
    }

    public void setAlphaGradient(boolean alphaGradient) {
    }

    public void setItemsVisibleCount(int count) {
    }

    public void setLineSpacingMultiplier(float multiplier) {
    }
}
