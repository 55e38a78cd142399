/*
 * Groups Notes into typed, persisted sections of an NFT's detail view. One descriptive section is
 * built from fixed NFT fields, and one section per trait kind from metadata attributes. Each
 * attribute's NoteType picks its SectionType through findTypeByNoteType, and SectionType supplies
 * the icon, title and default expanded state. A section's type is stored as an int and resolved
 * back through findTypeByValue, and getDisplayNotesValue flattens a section into newline-separated
 * note texts.
 */
package com.pelnomex.QPP.database.bean.nfts;

import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.beans.Attributes;
import com.pelnomex.QPP.apis.response.nfts.NFTMetaResponse;
import com.pelnomex.QPP.database.bean.nfts.Note.NoteType;
import com.pelnomex.QPP.utils.StringResourcesKt;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.realm.annotations.PrimaryKey;

import org.apache.commons.lang3.StringUtils;

public class Section extends RealmObject {
    @PrimaryKey
    private String key;
    private int type;
    private RealmList<Note> notes;

    /**
     * Starts with an empty, unmanaged list so add and addAll work before the object is saved.
     */
    public Section() {
        notes = new RealmList<>();
    }

    private static Section create(String key, SectionType value) {
        Section note = new Section();
        note.type = value.getValue();
        // Key is the NFT key plus the enum name, e.g. "abc" with STATS gives "abc_STATS", so one
        // NFT has at most one section of each type.
        note.key = key + "_" + value.name();
        return note;
    }

    /**
     * Notes are added as publisher, token id, then link only when non-empty, then description,
     * which is the order they appear when joined. None of these calls obtainValue, so each id
     * suffix is whatever those constants currently hold.
     */
    public static Section createDescriptionSection(NFT nft) {
        String description = nft.getDescription();
        String link = nft.getExternalUrl();

        Section section = create(nft.getKey(), SectionType.DESCRIPTION);
        section.add(Note.create(nft.getKey(), nft.getDisplayPublisher(), NoteType.PUBLISHER));
        section.add(Note.create(nft.getKey(), nft.getTokenID(), NoteType.TOKEN_ID));
        if (!TextUtils.isEmpty(link))
            section.add(Note.create(nft.getKey(), link, NoteType.LINK));
        section.add(Note.create(nft.getKey(), description, NoteType.DESCRIPTION));

        return section;
    }

    /**
     * Returns an empty list when the metadata has no attributes.
     */
    public static List<Section> create(NFT nft, NFTMetaResponse result) {
        String key = nft.getKey();

        List<Section> sections = new ArrayList<>();
        List<Attributes> attributes = result.getAttributes();

        if (attributes != null) {
            // Walks section types in declared order. DESCRIPTION never matches because
            // findTypeByNoteType does not return it, and the final NONE pass collects attributes
            // whose kind maps to no trait section.
            for (SectionType sectionType : SectionType.values()) {
                Section noteSection = create(key, sectionType);
                List<Note> notes = new ArrayList<>();

                for (Iterator<Attributes> iterator = attributes.iterator(); iterator.hasNext(); ) {
                    Attributes attribute = iterator.next();
                    NoteType noteType = NoteType.findTypeByAttributes(attribute);
                    if (sectionType == SectionType.findTypeByNoteType(noteType)) {
                        // The suffix is the note's index within this section (0, 1, 2 and so on),
                        // keeping ids distinct when one NFT has several notes of the same kind.
                        notes.add(Note.create(nft, attribute, noteType.obtainValue(String.valueOf(notes.size()))));
                        // Removing each matched attribute from the list given by getAttributes
                        // means later passes scan only what is left.
                        iterator.remove();
                    }
                }

                // Sections with no notes are left out of the result.
                if (notes.size() > 0) {
                    noteSection.addAll(notes);
                    sections.add(noteSection);
                }
            }
        }

        return sections;
    }

    public void add(Note value) {
        getNotes().add(value);
    }

    public void addAll(List<Note> values) {
        getNotes().addAll(values);
    }

    /**
     * Each note contributes its display text through toString.
     */
    public String getDisplayNotesValue() {
        return StringUtils.join(getNotes(), "\n");
    }

    public List<Note> getNotes() {
        return notes;
    }

    /**
     * An unknown stored int resolves to NONE.
     */
    public SectionType getType() {
        return SectionType.findTypeByValue(type);
    }

    /**
     * The int values are what sections store, so they must stay stable.
     */
    public enum SectionType {
        DESCRIPTION(0),
        PROPERTIES(1),
        STATS(2),
        LEVELS(3),
        BOOST(4),
        DATE(5),
        NONE(-1);

        int value;

        SectionType(int value) {
            this.value = value;
        }

        /**
         * RANKING notes go to LEVELS, and both boost kinds share BOOST.
         */
        public static SectionType findTypeByNoteType(NoteType noteType) {
            switch (noteType) {
                case PROPERTIES:
                    return PROPERTIES;
                case STATS:
                    return STATS;
                case RANKING:
                    return LEVELS;
                case BOOSTS_NUMBER:
                case BOOSTS_PERCENTAGE:
                    return BOOST;
                case DATE:
                    return DATE;
                case DESCRIPTION:
                case LINK:
                case PUBLISHER:
                case TOKEN_ID:
                case NONE:
                default:
                    return NONE;
            }
        }

        public static SectionType findTypeByValue(int value) {
            for (SectionType item : values()) {
                if (item.getValue() == value) {
                    return item;
                }
            }
            return NONE;
        }

        @DrawableRes
        public int getNftTitleDrawableId() {
            switch (this) {
                case DESCRIPTION:
                    return R.drawable.ic_nft_description;
                case PROPERTIES:
                    return R.drawable.ic_nft_properties;
                case STATS:
                    return R.drawable.ic_nft_stats;
                case LEVELS:
                    return R.drawable.ic_nft_levels;
                case BOOST:
                    return R.drawable.ic_nft_boost;
                case DATE:
                    return R.drawable.ic_nft_date;
                case NONE:
                default:
                    return 0;
            }
        }

        /**
         * Only the descriptive section opens expanded by default.
         */
        public boolean getNftTitleExpandDefault() {
            switch (this) {
                case DESCRIPTION:
                    return true;
                case PROPERTIES:
                case STATS:
                case LEVELS:
                case BOOST:
                case DATE:
                case NONE:
                default:
                    return false;
            }
        }

        /**
         * Trait section titles are fixed English text; only NONE is localized.
         */
        public String getTitle() {
            switch (this) {
                case DESCRIPTION:
                    return "Description";
                case PROPERTIES:
                    return "Properties";
                case STATS:
                    return "Stats";
                case LEVELS:
                    return "Levels";
                case BOOST:
                    return "Boosts";
                case DATE:
                    return "Date";
                case NONE:
                default:
                    return StringResourcesKt.getLocalizedString(R.string.txt_none);
            }
        }

        public int getValue() {
            return value;
        }
    }

}
