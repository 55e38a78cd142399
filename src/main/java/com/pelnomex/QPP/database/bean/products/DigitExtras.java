/*
 * Stores an item's extra settings as a Realm record keyed by the item id. It holds claim, launch
 * and transfer flags, a tag type, a use-amount limit, a keyword, one acquire-link Element and a
 * list of function Elements. create(id, extras) starts from the placeholder record made by
 * create(id) and marks it LOADED when extras are present, or FAILED when they are null. Callers
 * check isValidate or the state before trusting the values; getTagType already reports NONE unless
 * the record is LOADED.
 */
package com.pelnomex.QPP.database.bean.products;

import com.pelnomex.QPP.apis.beans.AcquireLink;
import com.pelnomex.QPP.apis.beans.Function;
import com.pelnomex.QPP.apis.beans.ItemExtraData;
import com.pelnomex.QPP.enums.DataState;
import com.pelnomex.QPP.enums.TagType;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;

public class DigitExtras extends RealmObject {

    @PrimaryKey
    private long id;
    /**
     * The single element built from the acquire link; elements holds one Element per function, in
     * the given order.
     */
    private Element element;
    private RealmList<Element> elements;
    private String keyWord;
    private boolean isClaimable;
    private boolean isEnableLaunched;
    private boolean isTransferableToCreator;
    /**
     * Raw tag type value; getTagType decodes it only for LOADED records.
     */
    private int tagType;
    private int useAmountLimit;
    private int dataState;

    /**
     * With null extras the record stays FAILED. Its flags, limit, tag type and keyword keep their
     * Java defaults, and its element and list remain the placeholders from create(id).
     */
    public static DigitExtras create(long id, ItemExtraData extras) {
        DigitExtras digitExtras = DigitExtras.create(id);

        DataState dataState = extras == null ? DataState.FAILED : DataState.LOADED;
        digitExtras.realmSet$dataState(dataState.getValue());

        if (extras != null) {
            digitExtras.realmSet$tagType(extras.getTagType());
            digitExtras.realmSet$isClaimable(extras.isClaimable());
            digitExtras.realmSet$isTransferableToCreator(extras.isTransferableToCreator());
            // Several fields take differently named API values: isEnableLaunched comes from
            // isEnlistable and useAmountLimit comes from getUseQuantityLimit.
            digitExtras.realmSet$isEnableLaunched(extras.isEnlistable());
            digitExtras.realmSet$useAmountLimit(extras.getUseQuantityLimit());
            digitExtras.realmSet$keyWord(extras.getKeyword());
            digitExtras.realmSet$element(Element.create(id, extras.getAcquireLink()));
            digitExtras.realmSet$elements(Element.create(id, extras.getFunctions()));
        }

        return digitExtras;
    }

    /**
     * Both elements are filled even before data arrives, from a default AcquireLink and an empty
     * function list. Records made by either create method therefore have a non-null element and
     * list; the list is empty here.
     */
    public static DigitExtras create(long id) {
        DigitExtras digitExtras = new DigitExtras();

        digitExtras.realmSet$id(id);
        digitExtras.realmSet$element(Element.create(id, new AcquireLink()));
        digitExtras.realmSet$elements(Element.create(id, new ArrayList<Function>()));

        return digitExtras;
    }

    public DigitExtras() {
        // managed proxies need their object context before any accessor runs
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // A record made by the constructor alone is NONE, so isValidate is false and getTagType
        // gives NONE until a factory sets LOADED.
        realmSet$dataState(DataState.NONE.getValue());
    }

    /**
     * True only for LOADED; both NONE and FAILED give false.
     */
    public boolean isValidate() {
        return getDataState() == DataState.LOADED;
    }

    public String getKeyWord() {
        return realmGet$keyWord();
    }

    public boolean isClaimable() {
        return realmGet$isClaimable();
    }

    public boolean isEnableLaunched() {
        return realmGet$isEnableLaunched();
    }

    public boolean isTransferableToCreator() {
        return realmGet$isTransferableToCreator();
    }

    public DataState getDataState() {
        return DataState.findTypeByValue(realmGet$dataState());
    }

    /**
     * Decodes the stored int only when LOADED. NONE and FAILED records return TagType.NONE
     * whatever value is stored.
     */
    public TagType getTagType() {
        TagType tagType;

        switch (getDataState()) {
            case LOADED:
                tagType = TagType.findTypeByValue(realmGet$tagType());
                break;
            default:
                tagType = TagType.NONE;
        }

        return tagType;
    }

    public Element getIndependentElement() {
        return realmGet$element();
    }

    public RealmList<Element> getElements() {
        return realmGet$elements();
    }

    public int getUseAmountLimit() {
        return realmGet$useAmountLimit();
    }

    /**
     * The getters above read through these realmGet$ accessors, so that a managed
     * RealmObjectProxy's versions are used rather than the plain fields.
     */
    public long realmGet$id() {
        return id;
    }

    public void realmSet$id(long id) {
        this.id = id;
    }

    public boolean realmGet$isClaimable() {
        return isClaimable;
    }

    public void realmSet$isClaimable(boolean claimable) {
        isClaimable = claimable;
    }

    public boolean realmGet$isEnableLaunched() {
        return isEnableLaunched;
    }

    public void realmSet$isEnableLaunched(boolean enableLaunched) {
        isEnableLaunched = enableLaunched;
    }

    public boolean realmGet$isTransferableToCreator() {
        return isTransferableToCreator;
    }

    public void realmSet$isTransferableToCreator(boolean transferableToCreator) {
        isTransferableToCreator = transferableToCreator;
    }

    public int realmGet$dataState() {
        return dataState;
    }

    public void realmSet$dataState(int dataState) {
        this.dataState = dataState;
    }

    public int realmGet$tagType() {
        return tagType;
    }

    public void realmSet$tagType(int tagType) {
        this.tagType = tagType;
    }

    public int realmGet$useAmountLimit() {
        return useAmountLimit;
    }

    public void realmSet$useAmountLimit(int useAmountLimit) {
        this.useAmountLimit = useAmountLimit;
    }

    public Element realmGet$element() {
        return element;
    }

    public void realmSet$element(Element element) {
        this.element = element;
    }

    public String realmGet$keyWord() {
        return keyWord;
    }

    public void realmSet$keyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public RealmList realmGet$elements() {
        return elements;
    }

    public void realmSet$elements(RealmList elements) {
        this.elements = elements;
    }
}
