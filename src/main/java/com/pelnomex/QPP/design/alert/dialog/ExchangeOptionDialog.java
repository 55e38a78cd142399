/*
 * Single-wheel, non-cascading picker for the exchange kind on ExchangeInfoActivity. Choosing a
 * kind updates the activity's kind label, reloads its option list and then closes the dialog.
 */
package com.pelnomex.QPP.design.alert.dialog;

import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.exchange.ExchangeInfoActivity;

import java.util.ArrayList;
import java.util.List;

public final class ExchangeOptionDialog extends WheelPickerDialog {

    /**
     * Kept on the object so that setupWheels starts the wheel at the last choice.
     */
    public int selectedIndex;

    public List<String> options;

    public ExchangeInfoActivity activity;

    @Override
    public final boolean isCancelable() {
        return false;
    }

    @Override
    public final boolean isCascading() {
        return false;
    }

    @Override
    public final void onSelected(Object... selectedItems) {
        String item = null;
        // Only a String first item updates selectedIndex; otherwise item stays null and is still
        // written to the activity.
        if (selectedItems[0] instanceof String) {
            item = (String) selectedItems[0];
            selectedIndex = options.indexOf(item);
        }

        if (activity != null) {
            activity.kindView.setSelected(false);
            activity.kindView.setText(item);
            SimpleListAdapter adapter = activity.optionAdapter;
            if (adapter != null) {
                List items = activity.quickExchangeInfo.getOptionsByType(item);
                // The adapter gets its own ArrayList copy of the options for the chosen kind.
                adapter.setItems(new ArrayList<>(items));
            }
        }

        dismissDialog();
    }

    @Override
    public final void setupWheels() {
        hideCancelButton();
        setCyclicFlags(false);
        setWheelData(options);
        setCurrentIndexes(selectedIndex);
    }
}
