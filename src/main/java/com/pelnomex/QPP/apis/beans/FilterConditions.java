/*
 * Turns the selected options of an NftCategory's attributes into request filter rows, one per
 * attribute that has any selection. Each row carries the attribute's default name and type value,
 * a list of word values, and an optional min and max range.
 */
package com.pelnomex.QPP.apis.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FilterConditions implements Serializable {

    @SerializedName("colName")
    private String colName;

    @SerializedName("maxValue")
    private String maxValue;

    @SerializedName("minValue")
    private String minValue;

    @SerializedName("strValues")
    private List<String> strValues;

    @SerializedName("type")
    private int type;

    /**
     * An attribute with no selected options produces no row, so a category with no selections
     * yields an empty list.
     */
    public static List<FilterConditions> create(NftCategory category) {
        List<FilterConditions> result = new ArrayList<>();

        for (NftAttribute attribute : category.getAttributes()) {
            List<NftAttributeOption> options = attribute.getSelectedOptions();

            // getSelectedOptions must return a non-null list.
            if (options.size() > 0) {
                ArrayList<String> list = new ArrayList<>();
                FilterConditions condition = new FilterConditions();

                condition.colName = attribute.getDefaultName();
                condition.type = attribute.getTypeValue();

                // WORD options add their default values to strValues. A VALUE option sets the
                // range, and if several are selected, the last one's min and max win. Other option
                // types add nothing. For example, WORD options Red and Blue give strValues [Red,
                // Blue] and no range.
                for (NftAttributeOption option : options) {
                    switch (option.getType()) {
                        case WORD:
                            list.add(option.getDefaultValue());
                            break;
                        case VALUE:
                            // The cast requires every VALUE option to be an
                            // NftAttributeValueOption; any other class throws ClassCastException.
                            NftAttributeValueOption value = (NftAttributeValueOption) option;
                            condition.maxValue = value.getMax();
                            condition.minValue = value.getMin();
                            break;
                    }
                }
                // Set even when empty, so a range-only row sends an empty list rather than null.
                condition.strValues = list;
                result.add(condition);
            }
        }
        return result;
    }
}
