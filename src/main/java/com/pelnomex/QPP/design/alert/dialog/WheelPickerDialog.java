/*
 * A bottom-anchored, full-width picker dialog built around a single wheel whose adapter can hold a
 * flat list or lists nested two or three deep. `onViewReady` creates the wheel tagged "0",
 * attaches an adapter and an item listener, and then calls `setupWheels`. There subclasses feed
 * data through `setWheelData` and positions through `setCurrentIndexes`. `selectedIndexes` is
 * shared by the adapter, which uses it to pick the nested list to show, and by
 * `collectSelectedValues`, which reads the chosen item from it. The private click handler reports
 * through `onSelected` on the confirm id and dismisses on the cancel id.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.appsflyer.R;
import com.raltarex.wheel.WheelView;

import uiutils.ColorUtils;
import app.dialog.ConfigurableDialogFragment;
import com.raltarex.wheel.OnItemSelectedListener;
import com.raltarex.wheel.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class WheelPickerDialog extends ConfigurableDialogFragment.DialogConfig {
    public ViewGroup containerLayout;
    public ViewGroup wheelContainer;
    public Button cancelButton;
    /**
     * Stored index per level, with three slots. The adapter descends through slots 0 and 1.
     * Passing more than three values to `setCurrentIndexes` throws
     * `ArrayIndexOutOfBoundsException`.
     */
    public final int[] selectedIndexes = new int[3];
    public abstract class NamedDialogItem implements OnItemSelectedListener {
        public final String key;

        public NamedDialogItem(@NonNull String key) {
            this.key = key;
        }
    }

    /**
     * `dataType` decides what the wheel shows. With 1, `items` is indexed directly. With 2, it
     * shows the inner list at `selectedIndexes[0]`. With 3, it shows the list at `[0][1]`. Any
     * other value falls back to `items`, returning "" when empty. Example: items [[a,b],[c]],
     * dataType 2 and `selectedIndexes[0]` = 1 give a count of 1, and item 0 is c.
     */
    public final class WheelDataAdapter<T> implements WheelAdapter {
        public List<T> items = new ArrayList<>();
        /**
         * Starts as a flat list; `setWheelData` recomputes it from the data's shape each time data
         * is set.
         */
        public int dataType = 1;

        @Override
        public final Object getItem(int index) {
            switch (dataType) {
                case 3:
                    return ((List) ((List) items.get(selectedIndexes[0])).get(selectedIndexes[1])).get(index);
                case 2:
                    List list = ((List) items.get(selectedIndexes[0]));
                    // An empty second-level list returns null instead of indexing into it.
                    if (list.size() > 0) {
                        return list.get(index);
                    }
                    return null;
                case 1:
                    return items.get(index);
                default:
                    if (items != null && items.size() > 0) {
                        return items.get(index);
                    }
                    return "";
            }
        }

        @Override
        public final int getItemCount() {
            switch (dataType) {
                case 3:
                    List<T> list = (List) ((List) items.get(selectedIndexes[0])).get(selectedIndexes[1]);
                    // A null innermost list counts as zero items. In cases 2 and 3, `items` and
                    // the outer rows named by `selectedIndexes` must exist.
                    if (list == null)
                        return 0;

                    return list.size();
                case 2:
                    List<Object> thdLv = (List) items.get(selectedIndexes[0]);
                    if (thdLv == null)
                        return 0;

                    return thdLv.size();
                case 1:
                    if (items == null)
                        return 0;

                    return items.size();
                default:
                    return 0;
            }
        }
    }

    public abstract void onSelected(Object... selectedTexts);

    /** Told the value a single-wheel picker settled on. */
    public interface PickListener<T> {
        void onPicked(T picked);
    }

    public abstract void setupWheels();


    @Override
    public final int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public final int getThemeResId() {
        return com.pelnomex.QPP.R.style.wheel_picker_dialog_style;
    }

    @Override
    public final int getLayoutRes() {
        return com.pelnomex.QPP.R.layout.wheel_picker_dialog;
    }

    @Override
    public final void setSize(int width, int height) {
        applyLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewReady(View view) {
        containerLayout = view.findViewById(R.id.parent);
        wheelContainer = view.findViewById(com.pelnomex.QPP.R.id.wheel_container);

        cancelButton = view.findViewById(com.pelnomex.QPP.R.id.primary_button);
        Button confirmButton = view.findViewById(com.pelnomex.QPP.R.id.dialog_click_router_view);
        confirmButton.setOnClickListener(new SwitchClickListener(this, 1));
        cancelButton.setOnClickListener(new SwitchClickListener(this, 1));

        View v;
        try {
            LayoutInflater factory = LayoutInflater.from(containerLayout.getContext());
            v = factory.inflate(0, null);
            containerLayout.addView(v, 1);
        } catch (Exception ex) {
            // ignored
        }

        Context context = view.getContext();
        LinearLayout.LayoutParams optionParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        optionParam.weight = 1;

        WheelDataAdapter optionAdapter = new WheelDataAdapter<>();
        WheelView option1 = new WheelView(context);
        option1.setLayoutParams(optionParam);
        option1.setAlphaGradient(true);
        option1.setItemsVisibleCount(7);
        option1.setTextSize(context.getResources().getDimensionPixelSize(com.pelnomex.QPP.R.dimen.wheel_view_txt_16sp));
        //圓柱分界線
        option1.setDividerType(WheelView.DividerType.FILL);
        //分界線顏色
        option1.setDividerColor(ColorUtils.getAttrColor(context, com.pelnomex.QPP.R.attr.wheel_picker_dialog_attr_color));
        //文字選中時
        option1.setTextColorCenter(ColorUtils.getAttrColor(context, com.pelnomex.QPP.R.attr.custom_result_dialog_adapter_text_color));
        //文字未選中
        option1.setTextColorOut(ColorUtils.getAttrColor(context, com.pelnomex.QPP.R.attr.custom_result_dialog_adapter_text_color));
        //每一個選項的高度倍數
        option1.setLineSpacingMultiplier(2.5F);
        option1.setFillRoundType(WheelView.FillRoundType.ALL);
        // This tag is what `getWheelView(0)` looks up. Data, index, cyclic and selection calls all
        // reach the wheel only through it.
        option1.setTag("0");

        option1.setAdapter(optionAdapter);
        option1.setOnItemSelectedListener(new OptionItem(this, "0"));

        // The wheel is added before `setupWheels` runs, so subclass setup can already find it by
        // tag.
        wheelContainer.addView(option1, 0);

        setupWheels();

    }

    public final void hideCancelButton(){
        cancelButton.setVisibility(View.INVISIBLE);
    }

    @SafeVarargs
    public final <T extends List> void setWheelData(@NonNull T ... args) {
        if (args.length > 1)
            throw new IllegalArgumentException("data size is not match wheel size");

        for (int idx = 0; idx < args.length; idx++) {
            List tmpList = args[idx];
            WheelView wheelView = getWheelView(idx);
            WheelDataAdapter adapter = (WheelDataAdapter) wheelView.getAdapter();
            adapter.items = tmpList;
            if (tmpList != null && tmpList.size() > 0 && tmpList.get(0) instanceof List) {
                List secLv = (List) tmpList.get(0);
                adapter.dataType = secLv.size() > 0 && (secLv.get(0) instanceof List) ? 3 : 2;
            } else {
                adapter.dataType = 1;
            }

            wheelView.setAdapter(adapter);
        }
    }

    /**
     * Each index is stored first, and the matching wheel is then moved if it exists. Before
     * `onViewReady`, the value is kept but no wheel moves.
     */
    public final void setCurrentIndexes(int ... indexes) {
        for (int idx = 0; idx < indexes.length; idx++) {
            int selected = indexes[idx];
            int[] selectsLocal = selectedIndexes;
            selectsLocal[idx] = selected;
            WheelView wheelView = getWheelView(idx);
            if (wheelView != null) {
                wheelView.setCurrentItem(selectsLocal[idx]);
            }
        }
    }

    public final void setCyclicFlags(boolean ... flags) {
        for (int idx = 0; idx < flags.length; idx++) {
            boolean isCyclic = flags[idx];
            WheelView wheelView = getWheelView(idx);
            if (wheelView != null) {
                wheelView.setCyclic(isCyclic);
            }
        }
    }

    public final WheelView getWheelView(int index) {
        // Index 0 becomes the tag "0". Returns null until `onViewReady` has set the container.
        String tag = "" + index;
        return wheelContainer != null ? (WheelView) wheelContainer.findViewWithTag(tag) : null;
    }

    /**
     * Reads the item at the stored index, not at the wheel's on-screen position, for each of the
     * one wheel. A slot stays null when its wheel is missing.
     */
    public final Object[] collectSelectedValues() {
        Object[] values = new Object[1];
        for (int idx = 0; idx < 1; idx++) {
            WheelView wheelView = getWheelView(idx);
            if (wheelView != null) {
                WheelDataAdapter adapter = (WheelDataAdapter) wheelView.getAdapter();
                values[idx] = adapter.getItem(selectedIndexes[idx]);
            }
        }
        return values;
    }

    /**
     * Given the index of the wheel that changed, this re-positions any later wheels from their
     * stored indexes. With index 0, `nextIndex` is 1, so the loop is skipped. It then reports the
     * current values right away for cascading pickers.
     */
    public static void cascadeSelection(WheelPickerDialog picker, int currentIndex) {
        int nextIndex = currentIndex + 1;
        // refresh the wheels after the changed one
        if (nextIndex < 1) {
            for (int idx = nextIndex; idx < 1; idx++) {
                WheelView wheelView = picker.getWheelView(idx);
                if (wheelView != null) {
                    wheelView.setCurrentItem(picker.selectedIndexes[idx]);
                }
            }
        }
        if(picker.isCascading())
            picker.onSelected(picker.collectSelectedValues());
    }

    /**
     * A born year picker returns false, so `cascadeSelection` skips `onSelected` for it and it
     * reports only on confirm.
     */
    public boolean isCascading(){
        return !(this instanceof BornYearPickerDialog);
    }

    public static void dispatchClick(WheelPickerDialog picker, View view){
        picker.onClick(view);
    }

    private void onClick(View view){
        switch (view.getId()) {
            case com.pelnomex.QPP.R.id.dialog_click_router_view:
                WheelView lastWheel = getWheelView(0);
                // only report while the wheel is not scrolling
                if (lastWheel == null || lastWheel.action == WheelView.ACTION.NONE) {
                    onSelected(collectSelectedValues());
                }
                break;
            case com.pelnomex.QPP.R.id.primary_button:
                dismissDialog();
                break;
            default:
                break;
        }
    }
}
