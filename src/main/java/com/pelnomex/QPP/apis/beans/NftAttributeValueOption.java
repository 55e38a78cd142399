/*
 * A VALUE-type option that holds a numeric range as min and max strings. NftAttribute uses it as
 * the single range entry of a VALUE attribute.
 */
package com.pelnomex.QPP.apis.beans;

import android.text.TextUtils;

import com.pelnomex.QPP.enums.AttributeType;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.math.BigDecimal;

public class NftAttributeValueOption extends NftAttributeOption {

    private String min;
    private String max;

    @Override
    public void clear() {
        super.clear();
        min = "";
        max = "";
    }

    @Override
    public String getDisplayDefaultText() {
        return getDisplayValue();
    }

    @Override
    public String getDisplayValue() {
        // Formats the raw min and max, not the "0" fallbacks. For example, min "1" and max "5"
        // display as "1-5".
        return StringResourcesKt.format("%1$s-%2$s", min, max);
    }

    public String getMax() {
        return TextUtils.isEmpty(max) ? "0" : max;
    }

    public String getMin() {
        return TextUtils.isEmpty(min) ? "0" : min;
    }

    @Override
    public AttributeType getType() {
        return AttributeType.VALUE;
    }

    /**
     * Valid only when max is above zero and also above min. For example, 2-10 passes, while 5-5
     * and 0-0 fail, and an empty min counts as 0. Non-numeric text makes BigDecimal throw
     * NumberFormatException.
     */
    public boolean isRangeValidate() {
        BigDecimal itemMax = new BigDecimal(TextUtils.isEmpty(max) ? "0" : max);
        BigDecimal itemMin = new BigDecimal(TextUtils.isEmpty(min) ? "0" : min);

        return itemMax.compareTo(BigDecimal.ZERO) > 0 && itemMax.compareTo(itemMin) > 0;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setMin(String min) {
        this.min = min;
    }
}
