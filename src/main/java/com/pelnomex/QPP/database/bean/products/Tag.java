/*
 * Builds and stores product-related tags in Realm, with each tag's kind stored as the ordinal of
 * Kind and its state as a TagState value. Single tags come from create, which sets every field
 * except the used time. The list builders pair keys and contents by position, and two of them
 * defer to DataBase.edit() to get or create rows. parse reads a count-prefixed run of product tags
 * from a PacketBuffer.
 */
package com.pelnomex.QPP.database.bean.products;

import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.enums.TagState;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

/**
 * Realm-stored tag. The primary key combines the product id, the tag key and the kind.
 */
public class Tag extends RealmObject {

    /**
     * String key built in create, so a tag with the same product, key and kind maps to the same
     * stored row.
     */
    @PrimaryKey
    private String id;      //标签id
    private long pid;       //发布ID
    private String key;
    private String tag;     //内容
    private int state;      //状态
    private int kind;
    /**
     * Zero unless set, and parse is the only factory shown that sets it.
     */
    private long usedTimeMills;


    /**
     * Values are ordinals, so reordering or inserting constants would change the kind of stored
     * rows and the ids built from them; add new constants only at the end.
     */
    public enum Kind {
        NONE,
        RECEIPT,
        PRODUCT,
        TRADE,
        MARKET_BARTER,
        BARTER_RECEIPT;

        public int getValue() {
            return ordinal();
        }

        /**
         * An unmatched value, such as a kind written by a longer enum, falls back to NONE.
         */
        public static Kind findKindByValue(int value) {
            for (Kind kind : values()) {
                if (kind.getValue() == value) {
                    return kind;
                }
            }

            return NONE;
        }
    }

    public static Tag createReceiptTag(long productId, String tagKey, String content, TagState tagState) {
        return create(Kind.RECEIPT, productId, tagKey, content, tagState);
    }

    /**
     * Unlike the other list builders, this goes through the database and takes no TagState.
     */
    public static List<Tag> createReceiptTags(long productId, List<String> tagKeys, List<String> contents) {
        return DataBase.edit().getOrCreateReceiptTags(productId, tagKeys, contents);
    }

    public static Tag createProductTag(long productId, String tagKey, String content, TagState tagState) {
        return create(Kind.PRODUCT, productId, tagKey, content, tagState);
    }

    public static List<Tag> createMarketTradeTags(long productId, List<String> tagKeys, List<String> contents, TagState tagState) {
        List<Tag> tradeReceiptTags = new ArrayList<>();

        // Each tag takes the content at its own position, so with keys [a,b,a] and contents [x,y,z]
        // the third tag gets z. Both "a" tags also share one id. contents must be at least as long as tagKeys.
        for (int position = 0; position < tagKeys.size(); position++) {
            String tagKey = tagKeys.get(position);
            String content = contents.get(position);
            tradeReceiptTags.add(create(Kind.MARKET_BARTER, productId, tagKey, content, tagState));
        }

        return tradeReceiptTags;
    }

    /**
     * Uses the same positional pairing of keys and contents as createMarketTradeTags, with kind
     * BARTER_RECEIPT.
     */
    public static List<Tag> createBarterReceiptTags(long productId, List<String> tagKeys, List<String> contents, TagState tagState) {
        List<Tag> tradeReceiptTags = new ArrayList<>();

        for (int position = 0; position < tagKeys.size(); position++) {
            String tagKey = tagKeys.get(position);
            String content = contents.get(position);
            tradeReceiptTags.add(create(Kind.BARTER_RECEIPT, productId, tagKey, content, tagState));
        }

        return tradeReceiptTags;
    }

    /**
     * Same pairing as the other list builders, with kind TRADE.
     */
    public static List<Tag> createTradeTags(long productId, List<String> tagKeys, List<String> contents, TagState tagState) {
        List<Tag> tradeReceiptTags = new ArrayList<>();

        for (int position = 0; position < tagKeys.size(); position++) {
            String tagKey = tagKeys.get(position);
            String content = contents.get(position);

            tradeReceiptTags.add(create(Kind.TRADE, productId, tagKey, content, tagState));
        }

        return tradeReceiptTags;
    }

    /**
     * Delegates to the database's get-or-create, whereas parse builds product tags directly
     * through create.
     */
    public static List<Tag> createProductTags(long productId, List<String> tagKeys,
                                              List<String> contents, TagState tagState) {

        return DataBase.edit().getOrCreateProductTags(productId, tagKeys, contents, tagState);
    }

    /**
     * Reads an int count, then for each tag a key string, a content string, a one-byte state and a
     * long used time. This order must match the sender's. A count of zero or below yields an empty
     * list.
     */
    public static List<Tag> parse(long productId, PacketBuffer packetBuffer) {
        List<Tag> tags = new ArrayList<>();
        int tagLen = packetBuffer.readInt();

        for(int i = 0; i < tagLen; i++){
            String key = packetBuffer.readString();
            String tagContent = packetBuffer.readString();
            int state = packetBuffer.readByte();
            long usedTimeMills = packetBuffer.readLong();

            Tag tag = createProductTag(productId, key, tagContent, TagState.findTypeByValue(state));
            // create leaves the used time at zero, so it is copied from the packet afterwards.
            tag.setUsedTimeMills(usedTimeMills);
            tags.add(tag);
        }

        return tags;
    }

    /**
     * tagState must be non-null, since its value is read unconditionally.
     */
    public static Tag create(Kind kind, long productId, String tagKey, String content, TagState tagState) {
        Tag tag = new Tag();
        // For example, key "abc" of kind PRODUCT under product 7 gives id "7_abc_2". The same key
        // and kind under another product yields another id.
        tag.id = productId + "_" + tagKey + "_" + kind.getValue();
        tag.key = tagKey;
        tag.tag = content;
        tag.pid = productId;
        tag.kind = kind.getValue();
        tag.setState(tagState.getValue());

        return tag;
    }

    public long getId(){
        return pid;
    }

    public String getKey() {
        return key;
    }

    public String getContent(){
        return tag;
    }

    public TagState getState() {
        return TagState.findTypeByValue(state);
    }

    public void setState(int state) {
        this.state = state;
    }

    public Kind getKind() {
        return Kind.findKindByValue(kind);
    }

    public long getUsedTimeMills() {
        return usedTimeMills;
    }

    public void setUsedTimeMills(long usedTimeMills) {
        this.usedTimeMills = usedTimeMills;
    }

    /**
     * True only when the stored state maps to TagState.USED.
     */
    public boolean isUsed(){
        return getState() == TagState.USED;
    }
}
