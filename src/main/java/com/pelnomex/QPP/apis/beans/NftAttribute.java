/*
 * Describes one NFT attribute, either a WORD type with selectable options or a VALUE type holding
 * one numeric range, plus a working copy of its options for editing. copyOptions clones options
 * into editableOptions, edits and clear act on those copies, and finalized commits them back into
 * options. getSelectedOptions reads the committed list, while the getEditable methods,
 * isEnableClear and isOverLimit read the working copy. An option counts as selected through
 * isSelected for WORD options and through a valid range for VALUE options.
 */
package com.pelnomex.QPP.apis.beans;

import android.text.TextUtils;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.pelnomex.QPP.enums.AttributeType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NftAttribute implements Serializable {

    @SerializedName(value = "id")
    private int id;
    @SerializedName(value = "type")
    private int type;
    @SerializedName(value = "name")
    private NftTextValue name; // 屬性類別名稱
    @SerializedName(value = "options")
    private ArrayList<NftAttributeOption> options; //屬性下面的選項

    @Expose(serialize = false, deserialize = false)
    private ArrayList<NftAttributeOption> editableOptions; //正在收尋藏屬性下面的選項

    /**
     * Replaces a null name or options list with an empty one. For a VALUE attribute it then
     * appends a blank NftAttributeValueOption to hold the range, and it appends another on each
     * call.
     */
    public void ensureDataCorrect() {
        boolean isValue = getType() == AttributeType.VALUE;

        if (name == null) name = new NftTextValue();
        if (options == null) options = new ArrayList<>();

        if (isValue) {
            options.add(new NftAttributeValueOption());
        }
    }

    // clear all option
    public void clear() {
        // Resets only the working copies; the committed options keep their state until finalized
        // runs.
        if (editableOptions != null) {
            for (NftAttributeOption option : editableOptions) {
                option.clear();
            }
        }
    }

    /**
     * Clones each committed option so that edits to the copies leave options unchanged. A null
     * options list gives an empty working list.
     */
    public void copyOptions() {
        this.editableOptions = new ArrayList<>();
        if (this.options != null) {
            for (NftAttributeOption option : this.options) {
                this.editableOptions.add(option.clone());
            }
        }
    }

    public void finalized() {
        // Requires copyOptions to have run first: if editableOptions is still null, building the
        // new ArrayList throws NullPointerException.
        this.options = new ArrayList<>(editableOptions);
    }

    public NftAttributeOption findAttributeOptionByTraitValue(final String traitValue) {
        // Returns the first committed option whose isContains accepts traitValue. Returns null
        // when nothing matches or when traitValue is null or empty.
        return (NftAttributeOption) Iterables.tryFind(this.options, new Predicate() {
            @Override
            public final boolean apply(Object o) {
                NftAttributeOption nftAttributeOption = (NftAttributeOption) o;
                if (!TextUtils.isEmpty(traitValue)) {
                    return nftAttributeOption.isContains(traitValue);
                }
                return false;
            }


        }).orNull();
    }

    public String getDefaultName() {
        // With a null name this gives "", while getDisplayName gives "unknown".
        return name != null ? name.getDefaultValue() : "";
    }

    public String getDisplayName() {
        return name != null ? name.getDisplayValue() : "unknown";
    }

    public List<NftAttributeOption> getEditableOptions() {
        // Returns a new empty list, which is not stored, when copyOptions has not run yet.
        return editableOptions != null ? editableOptions : new ArrayList<>();
    }

    public HashMap<NftAttributeOption, Boolean> getEditableOptionsMap() {
        // Keys each working option to its isSelected flag. Value options are mapped by that flag
        // too, not by whether their range is valid.
        HashMap<NftAttributeOption, Boolean> result = new HashMap<>();
        if (editableOptions != null) {
            for (NftAttributeOption option : editableOptions) {
                result.put(option, option.isSelected());
            }
        }

        return result;
    }

    public List<NftAttributeOption> getEditableSelectedOptions() {
        if (editableOptions != null) {
            return new ArrayList<>(Collections2.filter(editableOptions, new Predicate() {
                @Override
                public final boolean apply(Object o) {
                    NftAttributeOption option = (NftAttributeOption) o;
                    // A value option counts as selected when its range is valid; a word option
                    // counts when isSelected is set.
                    if (option.isValue()) {
                        NftAttributeValueOption nftAttributeValueOption = (NftAttributeValueOption) option;
                        return nftAttributeValueOption.isRangeValidate();
                    } else {
                        return option.isSelected();
                    }
                }
            }));
        }

        return new ArrayList<>();
    }

    public NftTextValue getName() {
        return name;
    }

    public List<NftAttributeOption> getSelectedOptions() {
        if (options != null) {
            // Applies the same filter as getEditableSelectedOptions, but to the committed options
            // instead of the working copy.
            return new ArrayList<>(Collections2.filter(options, new Predicate() {
                @Override
                public final boolean apply(Object o) {
                    NftAttributeOption option = (NftAttributeOption) o;
                    if (option.isValue()) {
                        NftAttributeValueOption nftAttributeValueOption = (NftAttributeValueOption) option;
                        return nftAttributeValueOption.isRangeValidate();
                    } else {
                        return option.isSelected();
                    }
                }
            }));
        }

        return new ArrayList<>();
    }

    public AttributeType getType() {
        // Converts the raw int through AttributeType.findTypeByValue on every call.
        return AttributeType.findTypeByValue(type);
    }

    public int getTypeValue() {
        return getType().getValue();
    }

    public boolean isEnableClear() {
        // For WORD, true when any working option is selected. For VALUE, only the first
        // range-valid option is checked, and the result is true when its min or max is above zero;
        // for example, min 0 and max 5 gives true. Any other type gives false.
        List<NftAttributeOption> selectedOptions = getEditableSelectedOptions();

        switch (getType()) {
            case WORD:
                return selectedOptions.size() > 0;
            case VALUE:
                NftAttributeOption nftAttributeOption = selectedOptions.isEmpty() ? null : selectedOptions.get(0);
                if (nftAttributeOption instanceof NftAttributeValueOption) {
                    NftAttributeValueOption attributeValueOption = (NftAttributeValueOption) nftAttributeOption;
                    BigDecimal itemMax = new BigDecimal(attributeValueOption.getMax());
                    BigDecimal itemMin = new BigDecimal(attributeValueOption.getMin());

                    // BigDecimal compares the decimal strings exactly. getMin and getMax supply
                    // "0" for empty bounds, but non-numeric text makes the constructor throw
                    // NumberFormatException.
                    return itemMin.compareTo(BigDecimal.ZERO) > 0 || itemMax.compareTo(BigDecimal.ZERO) > 0;
                }
                break;
        }
        return false;
    }

    public boolean isOverLimit() {
        // For WORD, true once the working selection count reaches the committed option count, for
        // example 3 of 3. For VALUE, true once one valid range is set. Any other type always
        // counts as over the limit.
        List<NftAttributeOption> selectedOptions = getEditableSelectedOptions();

        switch (getType()) {
            case WORD:
                int wordOptionCount = options != null ? options.size() : 0;
                return selectedOptions.size() >= wordOptionCount;
            case VALUE:
                return selectedOptions.size() >= 1;
            default:
                return true;
        }
    }

    public boolean isValue() {
        return getType() == AttributeType.VALUE;
    }
}
