/*
 * A selectable attribute option: it adds an isSelected flag to NftTextValue and reports itself as
 * WORD type. It is cloned so NftAttribute can keep editable copies apart from the committed
 * options.
 */
package com.pelnomex.QPP.apis.beans;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.enums.AttributeType;

public class NftAttributeOption extends NftTextValue implements Cloneable {

    public void clear() {
        this.isSelected = false;
    }

    @NonNull
    @Override
    public NftAttributeOption clone() {
        // If super.clone throws CloneNotSupportedException, the blank option created first is
        // returned instead of a copy.
        NftAttributeOption nftAttributeOption = new NftAttributeOption();
        try {
            nftAttributeOption = (NftAttributeOption) super.clone();
        } catch (CloneNotSupportedException ignore) {
        }

        return nftAttributeOption;
    }

    public AttributeType getType() {
        // Subclasses override this, and isValue and getTypeValue follow whatever it returns.
        return AttributeType.WORD;
    }

    public int getTypeValue() {
        return getType().getValue();
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isValue() {
        return getType() == AttributeType.VALUE;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    private boolean isSelected;
}
