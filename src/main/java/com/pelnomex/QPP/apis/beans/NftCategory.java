/*
 * Holds a picker category of NFT attributes with a multilingual name. Queries about the name go to
 * the NftTextValue and fall back to fixed values when it is null. clear and finalized are passed
 * on to each attribute in turn. findAttributeByTraitType searches the attribute list by name in
 * any language.
 */
package com.pelnomex.QPP.apis.beans;

import android.text.TextUtils;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.pelnomex.QPP.enums.Language;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import picker.PickerViewItem;

public class NftCategory implements PickerViewItem, Serializable {
    /**
     * Builds a placeholder with an empty attribute list and a name taken from a string resource;
     * isDefault is set, so getNameDefaultValue returns "" for it.
     */
    public static NftCategory create(int resourceId, boolean isMultiLang, int defaultLang) {
        NftCategory nftCategory = new NftCategory();
        nftCategory.attributes = new ArrayList<>();
        nftCategory.name = NftTextValue.create(resourceId, isMultiLang, defaultLang);
        nftCategory.isDefault = true;
        return nftCategory;
    }

    /**
     * The Expose settings keep this flag out of Gson whenever Expose filtering is enabled.
     */
    @Expose(serialize = false, deserialize = false)
    private boolean isDefault;

    @SerializedName("name")
    private NftTextValue name;
    @SerializedName("attributes")
    private List<NftAttribute> attributes;

    public boolean isMulti() {
        if (null != name) {
            return name.isMulti();
        } else {
            return false;
        }
    }

    public int getDefaultLanguage() {
        if (null != name) {
            return name.getDefaultLanguage();
        } else {
            return Language.SYSTEM.getValue();
        }
    }

    public String getNameDefaultValue() {
        if (null != name && !isDefault) {
            return name.getDefaultValue();
        } else {
            return "";
        }
    }

    /**
     * Requires a non-null attributes list; create guarantees one, but data deserialized without
     * that key does not.
     */
    public void clear() {
        for (NftAttribute attribute : attributes) {
            attribute.clear();
        }
    }

    public void finalized() {
        for (NftAttribute attribute : attributes) {
            attribute.finalized();
        }
    }

    public NftTextValue getName() {
        return name;
    }

    public List<NftAttribute> getAttributes() {
        return attributes;
    }

    public boolean isDefault() {
        return isDefault;
    }

    @Override
    public String getPickerViewText() {
        if (name != null) {
            return name.getDisplayValue();
        } else {
            return "unknown";
        }
    }

    /**
     * Returns the first attribute whose name equals traitType exactly in any language slot, or
     * null when none does. A null or empty traitType matches nothing. Each attribute's name must
     * be non-null.
     */
    public NftAttribute findAttributeByTraitType(String traitType) {
        return Iterables.tryFind(attributes, new Predicate<NftAttribute>() {
            @Override
            public boolean apply(NftAttribute item) {
                TextValue itemName = item.getName();

                boolean isContains = false;
                if (!TextUtils.isEmpty(traitType)) {
                    isContains = itemName.isContains(traitType);
                }

                return isContains;
            }
        }).orNull();
    }
}
