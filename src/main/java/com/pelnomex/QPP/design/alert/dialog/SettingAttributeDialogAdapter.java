/*
 * Builds a dialog for editing one filter attribute, choosing its content by attribute type. For
 * WORD it shows a wrapping row of toggleable option labels whose pending on/off states live in the
 * caller's selectionMap. For VALUE it shows min and max fields seeded from the first editable
 * option, with the two watchers stripping leading zeros through refreshEditText and updating the
 * clear button through updateClearButton. The caller must set attribute, selectionMap and both
 * watchers before onViewReady runs. Confirm writes the pending state into the options, notifies
 * changeListener and dismisses; clear resets the pending state without closing.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ConfigurableDialogFragment;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.beans.NftAttribute;
import com.pelnomex.QPP.apis.beans.NftAttributeOption;
import com.pelnomex.QPP.apis.beans.NftAttributeValueOption;
import com.pelnomex.QPP.apis.beans.NftTextValue;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.market.filter.NftFilterActivity;
import com.pelnomex.QPP.enums.AttributeType;
import com.pelnomex.QPP.utils.NumberFormatUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import android.view.LayoutInflater;

public final class SettingAttributeDialogAdapter extends ConfigurableDialogFragment.DialogConfig {
    public TextView titleView;
    public Button cancelButton;
    public Button clearButton;
    public Button confirmButton;
    public LinearLayoutCompat valueContainer;
    public EditText minEdit;
    public EditText maxEdit;
    public TextView tipView;
    public RecyclerView optionList;
    public SelectStringTypeAdapter optionAdapter;
    public NftAttribute attribute;
    /**
     * Optional; when set it receives the edited attribute on a successful confirm, just before the
     * dialog closes.
     */
    public NftFilterActivity.NftAttributeAdapter.AttributeViewHolder changeListener;
    /**
     * Pending choices keyed by option with Boolean values; they reach the options' selected flags
     * only on confirm. Must be non-null for WORD attributes and for any confirm.
     */
    public HashMap selectionMap;
    /**
     * Both watchers are attached in onViewReady for VALUE attributes, so they must be assigned
     * beforehand.
     */
    public MinTextWatcher minWatcher;
    public MaxTextWatcher maxWatcher;

    @Override
    public final boolean isCancelable() {
        return false;
    }


    @Override
    public final int getLayoutRes() {
        return R.layout.dtl_nft_results_setting_dialog;
    }

    @Override
    public final void onViewReady(View mRootView) {
        valueContainer = mRootView.findViewById(R.id.nft_results_setting_value_container);
        minEdit = mRootView.findViewById(R.id.nft_results_setting_min);
        maxEdit = mRootView.findViewById(R.id.nft_results_setting_max);
        tipView = mRootView.findViewById(R.id.dialog_tips);
        titleView = mRootView.findViewById(R.id.nft_results_setting_title);
        optionList = mRootView.findViewById(R.id.nft_results_setting_options);
        cancelButton = mRootView.findViewById(R.id.dialog_cancel);
        clearButton = mRootView.findViewById(R.id.dialog_clear);
        confirmButton = mRootView.findViewById(R.id.dialog_confirm);

        // With no attribute only the buttons are wired; the title and both content areas stay as
        // inflated.
        if (attribute != null) {
            titleView.setText(attribute.getDisplayName());
            List<NftAttributeOption> options = attribute.getEditableOptions();
            AttributeType attributeType = attribute.getType();
            switch (attributeType) {
                case WORD:
                    optionList.setVisibility(View.VISIBLE);
                    valueContainer.setVisibility(View.GONE);
                    FlexboxLayoutManager optionLayoutManager = new FlexboxLayoutManager(mRootView.getContext());
                    optionLayoutManager.setFlexDirection(FlexDirection.ROW);
                    optionList.setLayoutManager(optionLayoutManager);
                    optionAdapter = new SelectStringTypeAdapter();
                    optionList.setAdapter(optionAdapter);
                    optionAdapter.setItems(options);
                    // Clear starts enabled only when at least one option is mapped to true.
                    clearButton.setEnabled(selectionMap.containsValue(true));
                    break;
                case VALUE:
                    if (options.size() > 0) {
                        NftAttributeValueOption valueOption = (NftAttributeValueOption) options.get(0);
                        optionList.setVisibility(View.GONE);
                        valueContainer.setVisibility(View.VISIBLE);
                        // A bound of zero or less leaves its field empty, e.g. min "0" and max
                        // "500" shows an empty min and 500. Text is set before the watchers are
                        // attached, so seeding does not run them.
                        BigDecimal min = new BigDecimal(valueOption.getMin());
                        BigDecimal max = new BigDecimal(valueOption.getMax());
                        if (min.compareTo(BigDecimal.ZERO) > 0) {
                            minEdit.setText(valueOption.getMin());
                        }

                        if (max.compareTo(BigDecimal.ZERO) > 0) {
                            maxEdit.setText(valueOption.getMax());
                        }

                        minEdit.addTextChangedListener(minWatcher);
                        maxEdit.addTextChangedListener(maxWatcher);
                        // Enabled when either bound is positive, the same rule updateClearButton
                        // applies while typing.
                        clearButton.setEnabled(!(min.compareTo(BigDecimal.ZERO) <= 0 && max.compareTo(BigDecimal.ZERO) <= 0));
                    }
                    break;
                default:
                    break;
            }
        }

        cancelButton.setOnClickListener(new PanelClickDispatcher(this, 1));
        clearButton.setOnClickListener(new PanelClickDispatcher(this, 1));
        confirmButton.setOnClickListener(new PanelClickDispatcher(this, 1));
    }

    /**
     * Cancel closes without copying selectionMap into the options; confirm and clear act per
     * attribute type.
     */
    private void onClick(View view) {
        AttributeType type = attribute.getType();
        List<NftAttributeOption> editableOptions = attribute.getEditableOptions();
        switch (view.getId()) {
            case R.id.dialog_cancel:
                dismissDialog();
                break;
            case R.id.dialog_confirm:
                // Runs for every type: each key's option becomes selected only if its value is
                // TRUE.
                for (NftAttributeOption option : (Set<NftAttributeOption>) selectionMap.keySet()) {
                    option.setSelected(Boolean.TRUE.equals(selectionMap.get(option)));
                }

                switch (type) {
                    case WORD:
                        if (changeListener != null) {
                            changeListener.bindAttribute(attribute);
                        }
                        dismissDialog();
                        break;
                    case VALUE:
                        String minValue = minEdit.getText().toString();
                        String maxValue = maxEdit.getText().toString();
                        // Empty fields count as zero. Example: min "5", max "3" fails because max
                        // is not above min; min "", max "10" passes and stores min "0". On failure
                        // the tip shows and the dialog stays open.
                        BigDecimal min = new BigDecimal(TextUtils.isEmpty(minValue) ? "0" : minValue);
                        BigDecimal max = new BigDecimal(TextUtils.isEmpty(maxValue) ? "0" : maxValue);
                        if (max.compareTo(BigDecimal.ZERO) <= 0 || max.compareTo(min) <= 0) {
                            setValueInputState(true);
                        } else {
                            // With no editable option nothing is stored and the dialog stays open.
                            if (editableOptions.size() > 0) {
                                NftAttributeValueOption valueOption = (NftAttributeValueOption) editableOptions.get(0);
                                valueOption.setMax(TextUtils.isEmpty(maxValue) ? "0" : maxValue);
                                valueOption.setMin(TextUtils.isEmpty(minValue) ? "0" : minValue);
                                if (changeListener != null) {
                                    changeListener.bindAttribute(attribute);
                                }
                                dismissDialog();
                            }
                        }
                        break;
                    default:
                        break;
                }
                break;
            case R.id.dialog_clear:
                switch (type) {
                    case WORD:
                        // Only the pending map is reset; the options' own flags change on a later
                        // confirm.
                        for (NftAttributeOption option : attribute.getEditableOptions()) {
                            selectionMap.put(option, false);
                        }

                        optionAdapter.notifyDataSetChanged();
                        break;
                    case VALUE:
                        setValueInputState(false);
                        // These setText calls run the still-attached watchers, which keep the tip
                        // hidden; the explicit disable below fixes the clear button's final state.
                        minEdit.setText("");
                        maxEdit.setText("");
                        break;
                    default:
                        break;
                }
                clearButton.setEnabled(false);
                break;
        }
    }

    /**
     * Static bridge so other classes can reach the private click handler.
     */
    public static void dispatchClick(SettingAttributeDialogAdapter adapter, View view) {
        adapter.onClick(view);
    }

    // Rewrites the text without leading zeros while the watcher is detached, so it does not fire again.
    public static void refreshEditText(SettingAttributeDialogAdapter $this, EditText editText, TextWatcher watcher, String value, String newValue) {
        // Acts only when the text had more than one character and stripping shortened it: "007"
        // becomes "7" and "00" becomes "0", while "0" or "10" is left alone. Without detaching,
        // the setText would re-enter afterTextChanged; the cursor is then moved to the end.
        if (value.length() > 1 && !(value.length() == newValue.length())) {
            editText.removeTextChangedListener(watcher);
            editText.setText(TextUtils.isEmpty(newValue) ? "0" : newValue);
            editText.setSelection(editText.getText().toString().length());
            editText.addTextChangedListener(watcher);
        }
    }


    /**
     * Empty strings count as zero. If either string fails NumberFormatUtils.isIntegerString the
     * button keeps its current state; otherwise it is enabled when either bound is above zero,
     * e.g. "0" and "" disable it while "0" and "12" enable it.
     */
    public static void updateClearButton(SettingAttributeDialogAdapter $this, String minStr, String maxStr) {
        if (TextUtils.isEmpty(minStr)) {
            minStr = "0";
        }
        if (TextUtils.isEmpty(maxStr)) {
            maxStr = "0";
        }
        boolean isNumStr = NumberFormatUtils.isIntegerString(minStr) && NumberFormatUtils.isIntegerString(maxStr);
        if (isNumStr) {
            BigDecimal minNum = new BigDecimal(minStr);
            BigDecimal maxNum = new BigDecimal(maxStr);
            $this.clearButton.setEnabled(minNum.compareTo(BigDecimal.ZERO) > 0 || maxNum.compareTo(BigDecimal.ZERO) > 0);
        }
    }

    /**
     * true marks both fields selected and shows the tip as the range error; each watcher passes
     * false on every edit, so the error hides as soon as the user types.
     */
    public final void setValueInputState(boolean visible) {
        minEdit.setSelected(visible);
        maxEdit.setSelected(visible);
        tipView.setVisibility(visible ? View.VISIBLE : View.GONE);

    }

    /**
     * Renders editable options as toggleable labels whose state comes from the outer selectionMap
     * rather than from the options themselves.
     */
    public class SelectStringTypeAdapter extends SimpleListAdapter<NftAttributeOption> {
        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            if (holder instanceof OptionViewHolder) {
                OptionViewHolder mTarget = ((OptionViewHolder) holder);
                NftTextValue data = this.getItem(position);
                mTarget.labelView.setText(data.getDisplayValue());
                // Options missing from the map, or mapped to anything but TRUE, show as
                // unselected.
                mTarget.labelView.setSelected(selectionMap.containsKey(data) ? Boolean.TRUE.equals(selectionMap.get(data)) : false);
            }
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new OptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_string_option_layout, parent, false));
        }

        public final class OptionViewHolder extends RecyclerView.ViewHolder {
            public final TextView labelView;

            public OptionViewHolder(@NonNull View itemView) {
                super(itemView);
                labelView = itemView.findViewById(R.id.nft_trait_value_view);
                labelView.setOnClickListener(new RouteClickListener(this, 0));
            }

            /**
             * Flips the label's displayed state into selectionMap, re-evaluates the clear button
             * over the whole map, and rebinds the row so the label matches the map.
             */
            private void onClick(View v) {
                int myPosition = getBindingAdapterPosition();
                NftAttributeOption data = getItem(myPosition);
                boolean oldState = labelView.isSelected();
                selectionMap.put(data, !oldState);
                clearButton.setEnabled(selectionMap.containsValue(true));
                notifyItemChanged(myPosition);
            }

            public static void dispatchLabelClick(OptionViewHolder holder, View view) {
                holder.onClick(view);
            }
        }
    }
}
