/*
 * Holds one displayable line of an NFT's details as a Realm object. It is built either from a
 * plain key and value or from a metadata attribute, and turned into text for display. The note's
 * kind is stored as a NoteType string and resolved back to the enum when read. getDisplayValue
 * first swaps trait names and values for those the shared filter in NftFilterHolder defines, then
 * formats by kind. NoteType carries a per-constant subValue that create folds into the primary
 * key, so obtainValue must be set before a note is created.
 */
package com.pelnomex.QPP.database.bean.nfts;

import android.text.TextUtils;

import datetime.DateTimeUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.beans.Attributes;
import com.pelnomex.QPP.apis.beans.NftAttribute;
import com.pelnomex.QPP.apis.beans.NftCategory;
import com.pelnomex.QPP.apis.beans.NftTextValue;
import com.pelnomex.QPP.beans.filter.NftFilter;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

import app.state.NftFilterHolder;

import io.realm.RealmObject;

import java.util.ArrayList;

import io.realm.annotations.PrimaryKey;

public class Note extends RealmObject {

    @PrimaryKey
    private String id;
    private String key;
    private String tag;
    private int maxValue;
    private String traitType;
    private String type;
    private String value;

    public Note() {
    }

    /**
     * Builds the primary key from the key, the type string and the constant's current subValue.
     * For example, key "abc" with STATS after obtainValue("2") gives "abc_number_2". subValue
     * lives on the shared enum constant, so whatever was set last is used.
     */
    private static Note create(String key, NoteType noteType) {
        Note note = new Note();
        String id = key + "_" + noteType.value + "_" + noteType.subValue;
        note.id = id;
        note.key = key;
        note.type = noteType.getValue();
        return note;
    }

    public static Note create(String key, String value, NoteType noteType) {
        Note note = create(key, noteType);
        note.value = value;
        return note;
    }

    /**
     * The tag copied here is what later picks the filter category in findNftAttributeByTraitType.
     */
    public static Note create(NFT nft, Attributes attribute, NoteType noteType) {
        Note note = create(nft.getKey(), noteType);
        note.tag = nft.getTag();
        note.value = attribute.getValueAsString();
        note.traitType = attribute.getTrait_type();
        note.maxValue = attribute.getMax_value();
        return note;
    }

    /**
     * Creates an empty filter in the shared holder when none exists, so the lookup never
     * dereferences null and later callers see that filter. Returns null when no category matches
     * the note's tag or no attribute matches the trait.
     */
    private NftAttribute findNftAttributeByTraitType(String traitType) {
        NftFilterHolder filterHolder = NftFilterHolder.getInstance();
        if (filterHolder.nftFilter == null) {
            filterHolder.nftFilter = NftFilter.create(new ArrayList<>());
        }
        NftCategory category = filterHolder.nftFilter.findCategoryByTag(tag);
        return category != null ? category.findAttributeByTraitType(traitType) : null;
    }

    /**
     * An unknown or missing type resolves to NONE and yields only the value.
     */
    public String getDisplayValue() {
        NoteType noteType = NoteType.findTypeByValue(type);
        String traitType = getTraitType();
        String value = getValue();

        //如果选择器有对标记的定义,则直接使用定义的值
        NftAttribute attribute = findNftAttributeByTraitType(traitType);
        if (attribute != null) {
            traitType = attribute.getDisplayName();
            NftTextValue attributeOption = attribute.findAttributeOptionByTraitValue(value);
            if (attributeOption != null)
                value = attributeOption.getDisplayValue();
        }

        switch (noteType) {
            case PROPERTIES:
                return String.format("%1$s\n%2$s", traitType, value);
            case DATE:
                //毫秒级
                try {
                    // Values are taken as seconds and scaled by 1000, so "120" becomes 120000. A
                    // non-numeric value falls to the catch and is shown as stored.
                    long timestamp = Long.parseLong(value) * 1000;
                    return String.format("%1$s %2$s", traitType, DateTimeUtils.format(timestamp, -1, MiscUtils.getLocale()));
                } catch (NumberFormatException e) {
                    return String.format("%1$s %2$s", traitType, value);
                }
            case STATS:
            case RANKING:
                // A max of 0 means no bound was given, so "of" is left out. With trait "Speed",
                // value "5" and max 10 the text is "Speed 5 of 10".
                if (getMaxValue() == 0)
                    return String.format("%1$s %2$s", traitType, value);
                return String.format("%1$s %2$s of %3$s", traitType, value, getMaxValue());
            case BOOSTS_NUMBER:
                return String.format("%1$s +%2$s", traitType, value);
            case BOOSTS_PERCENTAGE:
                // The percent sign is appended after formatting so it is not read as a format
                // specifier, giving e.g. "Power +10%".
                return String.format("%1$s +%2$s", traitType, value) + "%";
            default:
                return value;
        }
    }

    /**
     * Any failure, including a null or non-numeric value, yields 0.
     */
    public int getIntValue() {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    public String getKey() {
        return key;
    }

    public int getMaxValue() {
        return maxValue;
    }

    /**
     * Null or empty becomes "", so formatting never prints "null"; getValue follows the same rule.
     */
    public String getTraitType() {
        return TextUtils.isEmpty(traitType) ? "" : traitType;
    }

    public NoteType getType() {
        return NoteType.findTypeByValue(type);
    }

    public String getValue() {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * True only when a positive max was stored, the same case in which STATS and RANKING show
     * "of".
     */
    public boolean isProgress() {
        return getMaxValue() > 0;
    }

    @Override
    public String toString() {
        return getDisplayValue();
    }

    /**
     * The value strings are matched against attribute display types and stored on each note, so
     * changing one breaks both matching and reading saved notes.
     */
    public enum NoteType {
        DESCRIPTION("description"),
        LINK("link"),
        PUBLISHER("publisher"),
        TOKEN_ID("token_id"),

        PROPERTIES("properties"),
        STATS("number"),
        RANKING("ranking"),
        DATE("date"),
        BOOSTS_NUMBER("boost_number"),
        BOOSTS_PERCENTAGE("boost_percentage"),
        NONE("none");

        String value;
        String subValue = "";

        NoteType(String value) {
            this.value = value;
        }

        /**
         * Without a display type, a string JSON value means PROPERTIES, while numbers, other JSON
         * kinds and a missing value all mean RANKING. A display type that matches no value gives
         * NONE.
         */
        public static NoteType findTypeByAttributes(Attributes attributes) {
            String displayType = attributes.getDisplay_type();
            if (TextUtils.isEmpty(displayType)) {
                JsonElement jsonElement = attributes.getValue();
                return jsonElement != null && jsonElement.isJsonPrimitive() && jsonElement.getAsJsonPrimitive().isString()
                        ? PROPERTIES : RANKING;
            } else
                return findTypeByValue(displayType);
        }

        /**
         * An out-of-range ordinal gives NONE rather than throwing.
         */
        public static NoteType findTypeByOrdinal(int ordinal) {
            for (NoteType item : NoteType.values()) {
                if (item.ordinal() == ordinal)
                    return item;
            }

            return NONE;
        }

        public static NoteType findTypeByValue(String value) {
            if (!TextUtils.isEmpty(value)) {
                for (NoteType item : NoteType.values()) {
                    if (item.getValue().equals(value))
                        return item;
                }
            }
            return NONE;
        }

        /**
         * Only the four descriptive kinds have their own titles; every trait kind shares the
         * localized none text.
         */
        public String getTitle() {
            switch (this) {
                case DESCRIPTION:
                    return StringResourcesKt.getLocalizedString(R.string.txt_nft_description);
                case PUBLISHER:
                    return StringResourcesKt.getLocalizedString(R.string.txt_publisher);
                case TOKEN_ID:
                    return "Token ID";
                case LINK:
                    return StringResourcesKt.getLocalizedString(R.string.txt_link);
                case PROPERTIES:
                case STATS:
                case RANKING:
                case DATE:
                case BOOSTS_NUMBER:
                case BOOSTS_PERCENTAGE:
                default:
                    return StringResourcesKt.getLocalizedString(R.string.txt_none);
            }
        }

        public String getValue() {
            return value;
        }

        /**
         * Sets the suffix on the shared constant and returns that same constant, so the call can
         * be passed straight into create.
         */
        public NoteType obtainValue(String subValue) {
            this.subValue = subValue;
            return this;
        }

    }

}
