/*
 * Holds one product's vouchers grouped by tag state. It keeps persisted per-state counts (usable,
 * used, opened, revoked) plus in-memory paging and discard-selection state. Callers queue the
 * states to load with add or addAll, read the head through getCurrentState, and page with
 * getNextToken and lastFindIndex. They store results with putVouchers or setVouchers, then advance
 * with pull until isFinish. In discard mode, vouchers picked through toggleDiscardVoucher collect
 * per state; removeDiscardVoucher then drops a state's picks and subtracts their number from that
 * state's count and from lastFindIndex. Several per-state results are capped at 20.
 */
package com.pelnomex.QPP.database.bean.products;

import android.text.TextUtils;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.launch.VoucherKeyMapper;
import com.pelnomex.QPP.enums.DataState;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.enums.TagType;
import com.pelnomex.QPP.utils.StringResourcesKt;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * 描述：存放标签下的商品
 */
public class TagsInfo extends RealmObject {
    //当前数据状态
    @Ignore
    private DataState dataState = DataState.NONE;
    @Ignore
    private boolean isDiscard;

    /**
     * Set from the product id in create, so a product maps to a single stored row.
     */
    @PrimaryKey
    private long id;
    /**
     * Stored as the ProductKind value; getKind converts it back, and the key and amount methods
     * branch on it.
     */
    private int kind;
    /**
     * create fills this for ID_CARD products, and the ID_CARD branches of getDiscardTagKeys and
     * getTagKeys read its key without a null check.
     */
    private IdentifyCard identifyCard;

    /**
     * Persisted per-state totals; getVoucherTotalSize and setVoucherTotalSize map a TagState to
     * one of these four, and removeDiscardVoucher lowers them as picks are removed.
     */
    private long usableSize;
    private long usedSize;
    private long openedSize;
    private long revokeSize;

    //数字商品的使用上限
    @Ignore
    private long useAmountLimit;
    @Ignore
    private long remainAmount;
    @Ignore
    private long receiptSn;
    //最后数据检索的Index
    @Ignore
    private long lastFindIndex;

    /**
     * Loaded vouchers per state; LinkedHashMap keeps the order in which states were first put, and
     * getAllVouchers and getTagKeys return vouchers in that order.
     */
    @Ignore
    private final LinkedHashMap<TagState, List<Voucher>> values = new LinkedHashMap<>();
    /**
     * Vouchers picked for discard per state; a voucher added twice through addDiscardVoucher
     * appears twice.
     */
    @Ignore
    private final LinkedHashMap<TagState, List<Voucher>> discardVouchers = new LinkedHashMap<>();

    /**
     * FIFO queue of states still to load; its head is the current state that most methods below
     * work on.
     */
    @Ignore
    private Queue<TagState> states = new LinkedList<>();

    /**
     * Realm's generated proxy subclass needs its object context injected when an instance is
     * built; plain instances skip this.
     */
    public TagsInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void add(TagState state) {
        states.add(state);
    }

    public void addAll(List<TagState> stateList) {
        states.addAll(stateList);
    }

    /**
     * Creates the state's list on first use; the put is repeated harmlessly when the list already
     * existed.
     */
    public void addDiscardVoucher(TagState tagState, Voucher voucher) {
        List<Voucher> vouchers = discardVouchers.get(tagState);

        if (vouchers == null) {
            vouchers = new ArrayList<>();
        }

        vouchers.add(voucher);
        discardVouchers.put(tagState, vouchers);
    }

    /**
     * Resets the queue and both maps but leaves the persisted counts, lastFindIndex, dataState and
     * the discard flag as they are.
     */
    public void clear() {
        states.clear();
        values.clear();
        discardVouchers.clear();
    }

    /**
     * Concatenates every state's list in map order into a new list that holds the same voucher
     * objects.
     */
    public List<Voucher> getAllVouchers() {
        List<Voucher> allVouchers = new ArrayList<>();

        for (List<Voucher> vouchers : values.values()) {
            allVouchers.addAll(vouchers);
        }

        return allVouchers;
    }

    /**
     * Peeks without removing; null once the queue is empty.
     */
    public TagState getCurrentState() {
        return states.peek();
    }


    /**
     * With no current state an empty list comes back, but when the current state has no list
     * stored yet, values.get yields null.
     */
    public List<Voucher> getCurrentStateVouchers() {
        TagState currentState = getCurrentState();
        return currentState != null ? values.get(currentState) : new ArrayList<>();
    }

    public DataState getDataState() {
        return dataState;
    }

    /**
     * For the three voucher kinds this collects the key of every picked voucher in state order.
     * For ID_CARD it gives the card key alone if it is non-empty, and any other kind gives an
     * empty list.
     */
    public List<String> getDiscardTagKeys() {
        List<String> discardKeys = new ArrayList<>();
        ProductKind kindType = getKind();
        switch (kindType) {
            case DIGIT_PRODUCT:
            case HIDDEN_VOUCHER:
            case PHYSICAL_VOUCHER:
                for (List<Voucher> discardVoucherList : discardVouchers.values()) {
                    for (Voucher discardVoucher : discardVoucherList) {
                        discardKeys.add(discardVoucher.getKey());
                    }
                }
                break;

            case ID_CARD:
                String key = realmGet$identifyCard().getKey();
                if (!TextUtils.isEmpty(key)) {
                    discardKeys.add(key);
                }
                break;
        }

        return discardKeys;
    }

    /**
     * Only discard mode changes the title: REVOKED and USED give the bare activation text, while
     * OPENED and USABLE append picked/cap. For example, 3 picked of 45 usable gives (3/20), since
     * the cap is min(45, 20). A zero total, another state or discard mode off falls back to
     * tagType's title. In discard mode the current state must be non-null for the switch.
     */
    public String getDisplayTagListTitle(TagType tagType) {
        TagState currState = getCurrentState();
        if (isDiscard) {
            switch (currState) {
                case REVOKED:
                case USED:
                    return StringResourcesKt.getLocalizedString(R.string.key_activation);
                case OPENED:
                case USABLE:
                    List<Voucher> currDiscardList = discardVouchers.get(currState);

                    int discardSize = currDiscardList != null ? currDiscardList.size() : 0;
                    int stateSize = (int) Math.min(getVoucherTotalSize(currState), 20L);
                    if (stateSize > 0) {
                        return StringResourcesKt.getLocalizedString(R.string.key_activation) +
                                String.format("(%1$s/%2$s)", discardSize, stateSize);
                    }

                    break;
            }
        }

        return tagType.getTitle();
    }

    /**
     * Shows a dash until dataState is LOADED. USED and REVOKED both show the sum of the used and
     * revoked counts, so 4 used plus 1 revoked shows 5; other states give an empty string.
     */
    public String getDisplayTotalSize(TagState tagState) {
        boolean isLoadComplete = dataState == DataState.LOADED;

        switch (tagState) {
            case USABLE:
                Object usableSize = isLoadComplete ? realmGet$usableSize() : "-";
                return StringResourcesKt.getLocalizedString(R.string.key_remain) + " " + usableSize;
            case USED:
            case REVOKED:
                String totalSize = isLoadComplete ? (realmGet$usedSize() +
                        realmGet$revokeSize()) + "" : "-";
                return StringResourcesKt.getLocalizedString(R.string.key_hair) + " " + totalSize;
            case OPENED:
                String displaySize = isLoadComplete ? realmGet$openedSize() + "" : "-";
                return StringResourcesKt.getLocalizedString(R.string.key_open) + " " + displaySize;
        }

        return "";
    }

    /**
     * Picks the first non-empty state in the fixed order USABLE, USED, OPENED, REVOKED, else NONE;
     * usable 0 and used 3 gives USED.
     */
    public TagState getFocusState() {
        if (realmGet$usableSize() > 0) {
            return TagState.USABLE;
        }

        if (realmGet$usedSize() > 0) {
            return TagState.USED;
        }

        if (realmGet$openedSize() > 0) {
            return TagState.OPENED;
        }

        if (realmGet$revokeSize() > 0) {
            return TagState.REVOKED;
        }

        return TagState.NONE;
    }

    public long getId() {
        return realmGet$id();
    }

    public IdentifyCard getIdentifyCard() {
        return realmGet$identifyCard();
    }

    public ProductKind getKind() {
        return ProductKind.findTypeByValue(realmGet$kind());
    }

    public long getLastFindIndex() {
        return lastFindIndex;
    }

    /**
     * For DIGIT_PRODUCT with a limit that is non-zero and at most 20, the result is min(usable,
     * limit); otherwise it is min(usable, 20). Usable 50 with limit 5 gives 5, while limit 0 or 30
     * gives 20.
     */
    public long getMaxUseAmount() {
        ProductKind kind = getKind();
        long maxUseAmount;
        if (kind == ProductKind.DIGIT_PRODUCT) {
            long useAmountLimit = this.useAmountLimit;
            if (useAmountLimit != 0 && useAmountLimit <= 20L) {
                useAmountLimit = Math.min(useAmountLimit, 20L);
                maxUseAmount = Math.min(realmGet$usableSize(), useAmountLimit);
                return maxUseAmount;
            }
        }

        return Math.min(realmGet$usableSize(), 20L);
    }

    /**
     * Returns how many items of the current state lie past lastFindIndex, floored at 0: usable 50
     * with lastFindIndex 20 gives 30. An empty queue, or a state outside the four counted ones,
     * gives 0.
     */
    public long getNextToken() {
        TagState currentState = getCurrentState();
        if (currentState != null) {
            long nextToken = 0;

            switch (currentState) {
                case USABLE:
                    nextToken = realmGet$usableSize() - lastFindIndex;
                    break;
                case USED:
                    nextToken = realmGet$usedSize() - lastFindIndex;
                    break;
                case OPENED:
                    nextToken = realmGet$openedSize() - lastFindIndex;
                    break;
                case REVOKED:
                    nextToken = realmGet$revokeSize() - lastFindIndex;
                    break;
            }

            nextToken = Math.max(0, nextToken);
            return nextToken;
        }

        return 0;
    }

    public long getOpenedSize() {
        return realmGet$openedSize();
    }

    public long getReceiptSn() {
        return receiptSn;
    }

    public long getRemainAmount() {
        return remainAmount;
    }

    public long getRevokeSize() {
        return realmGet$revokeSize();
    }

    /**
     * Returns a snapshot, so changing the returned list does not touch the queue.
     */
    public List<TagState> getStates() {
        return new ArrayList<>(states);
    }

    /**
     * Maps every loaded voucher through VoucherKeyMapper in map order; ID_CARD uses the card key,
     * as getDiscardTagKeys does.
     */
    public List<String> getTagKeys() {
        List<String> tagKeys = new ArrayList<>();
        ProductKind kind = getKind();
        switch (kind) {
            case PHYSICAL_VOUCHER:
            case HIDDEN_VOUCHER:
            case DIGIT_PRODUCT:
                for (List<Voucher> vouchers : values.values()) {
                    tagKeys.addAll(Arrays.asList((String[]) vouchers.stream()
                            .map(new VoucherKeyMapper())
                            .toArray(String[]::new)));
                }
                break;

            case ID_CARD:
                String cardKey = realmGet$identifyCard().getKey();
                if (!TextUtils.isEmpty(cardKey)) {
                    tagKeys.add(cardKey);
                }
                break;
            default:
                break;
        }
        return tagKeys;
    }

    /**
     * Same as getTagKeys but limited to one state; ID_CARD and any other kind give an empty list
     * here.
     */
    public List<String> getTagKeys(TagState tagState) {
        List<String> tagKeys = new ArrayList<>();
        ProductKind kind = getKind();
        switch (kind) {
            case PHYSICAL_VOUCHER:
            case HIDDEN_VOUCHER:
            case DIGIT_PRODUCT:
                for (TagState state : values.keySet()) {
                    if (state == tagState) {
                        List<Voucher> vouchers = values.get(state);
                        if (vouchers != null) {
                            tagKeys.addAll(Arrays.asList((String[]) vouchers.stream()
                                    .map(new VoucherKeyMapper())
                                    .toArray(String[]::new)));
                        }
                    }
                }
                break;
        }
        return tagKeys;
    }

    public long getUsableSize() {
        return realmGet$usableSize();
    }

    public long getUsedSize() {
        return realmGet$usedSize();
    }

    /**
     * States other than the four counted ones report 0.
     */
    public long getVoucherTotalSize(TagState state) {
        long size = 0;
        switch (state) {
            case USABLE:
                size = realmGet$usableSize();
                break;
            case USED:
                size = realmGet$usedSize();
                break;
            case OPENED:
                size = realmGet$openedSize();
                break;
            case REVOKED:
                size = realmGet$revokeSize();
                break;
        }
        return size;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up here; a state with
     * nothing stored yields a fresh empty list.
     */
    public List<Voucher> getVouchersByState(TagState tagState) {
        if (values.containsKey(tagState)) {
            return values.get(tagState);
        }

        return new ArrayList<>();
    }

    /**
     * REVOKED and USED are enabled whenever their count is positive, with no picks needed; other
     * states need at least one picked voucher. The current state must be non-null for the switch.
     */
    public boolean isEnableDiscard() {
        TagState currentState = getCurrentState();

        switch (currentState) {
            case REVOKED:
                return realmGet$revokeSize() > 0;
            case USED:
                return realmGet$usedSize() > 0;
        }

        List<Voucher> currDiscardList = discardVouchers.get(currentState);
        return (currDiscardList != null && currDiscardList.size() > 0);
    }

    public boolean isFinish() {
        return states.size() == 0;
    }

    /**
     * True while fewer vouchers are picked than the cap min(total, 20), that is, while another
     * pick still fits: with 45 usable, 19 picks gives true and 20 gives false.
     */
    public boolean isOverDiscardSize() {
        TagState currentState = getCurrentState();
        List<Voucher> currDiscardList = discardVouchers.get(currentState);

        int discardSize = ((currDiscardList != null) ? currDiscardList.size() : 0);
        return discardSize < (int) Math.min(getVoucherTotalSize(currentState), 20L);
    }

    /**
     * Removes and returns the head, moving on to the next queued state; null when the queue is
     * empty.
     */
    public TagState pull() {
        return states.poll();
    }

    /**
     * Replaces any list stored for the state, unlike setVouchers, which appends.
     */
    public void putVouchers(TagState state, List<Voucher> vouchers) {
        values.put(state, vouchers);
    }

    public void remove(TagState state) {
        states.remove(state);
    }

    /**
     * Removes one occurrence of the pick; the counts are left unchanged.
     */
    public void removeDiscardVoucher(TagState tagState, Voucher voucher) {
        List<Voucher> vouchers = discardVouchers.get(tagState);

        if (vouchers != null) {
            vouchers.remove(voucher);
        }
    }

    /**
     * Drops the state's picks and subtracts their number from both lastFindIndex and that state's
     * count, so getNextToken keeps its value. Usable 30, index 20 and 3 picks become 27 and 17,
     * with 10 still remaining. Returns the removed list, or an empty list when nothing was picked.
     */
    public List<Voucher> removeDiscardVoucher(TagState tagState) {
        List<Voucher> discard = discardVouchers.remove(tagState);
        if (discard != null) {
            lastFindIndex = lastFindIndex - discard.size();
            switch (tagState) {
                case REVOKED:
                    realmSet$revokeSize(realmGet$revokeSize() - discard.size());
                    break;
                case USED:
                    realmSet$usedSize(realmGet$usedSize() - discard.size());
                    break;
                case OPENED:
                    realmSet$openedSize(realmGet$openedSize() - discard.size());
                    break;
                case USABLE:
                    realmSet$usableSize(realmGet$usableSize() - discard.size());
                    break;
            }
            return discard;
        }
        return new ArrayList<>();
    }

    /**
     * Only the loaded list changes; the counts and the picks stay as they are.
     */
    public void removeVoucher(TagState tagState, Voucher voucher) {
        List<Voucher> stateVouchers = values.get(tagState);

        if (stateVouchers != null && stateVouchers.size() > 0) {
            stateVouchers.remove(voucher);
        }
    }

    public void setDataState(DataState dataState) {
        this.dataState = dataState;
    }

    public void setDiscard(boolean discard) {
        isDiscard = discard;
    }

    public void setIdentifyCard(IdentifyCard identifyCard) {
        realmSet$identifyCard(identifyCard);
    }

    public void setLastFindIndex(long lastFindIndex) {
        this.lastFindIndex = lastFindIndex;
    }

    public void setReceiptSn(long receiptSn) {
        this.receiptSn = receiptSn;
    }

    public void setRemainAmount(long remainAmount) {
        this.remainAmount = remainAmount;
    }

    public void setUseAmountLimit(long useAmountLimit) {
        this.useAmountLimit = useAmountLimit;
    }

    /**
     * States other than the four counted ones are ignored.
     */
    public void setVoucherTotalSize(TagState state, long totalSize) {
        switch (state) {
            case USABLE:
                realmSet$usableSize(totalSize);
                break;
            case USED:
                realmSet$usedSize(totalSize);
                break;
            case OPENED:
                realmSet$openedSize(totalSize);
                break;
            case REVOKED:
                realmSet$revokeSize(totalSize);
                break;
        }
    }

    /**
     * Groups vouchers by each voucher's own state, appending to lists already stored.
     */
    public void setVouchers(List<Voucher> vouchers) {
        for (Voucher voucher : vouchers) {
            List<Voucher> stateVouchers = values.get(voucher.getState());

            if (stateVouchers == null) {
                stateVouchers = new ArrayList<>();
            }

            stateVouchers.add(voucher);
            values.put(voucher.getState(), stateVouchers);
        }
    }

    /**
     * Reads the selection flag the caller has already set on the voucher: selected adds a pick,
     * unselected removes one.
     */
    public void toggleDiscardVoucher(TagState tagState, Voucher voucher) {
        if (voucher.isSelected()) {
            addDiscardVoucher(tagState, voucher);
        } else {
            removeDiscardVoucher(tagState, voucher);
        }
    }

    /**
     * Builds an unmanaged instance keyed by the product id; only ID_CARD products get an
     * IdentifyCard, made from the product id and creator id.
     */
    public static TagsInfo create(Product product) {
        TagsInfo tagsInfo = new TagsInfo();
        tagsInfo.realmSet$id(product.getId());
        tagsInfo.realmSet$kind(product.getKind().getValue());

        switch (product.getKind()) {
            case ID_CARD:
                IdentifyCard card = IdentifyCard.create(product.getId(), product.getCreatorID());
                tagsInfo.realmSet$identifyCard(card);
                break;
        }

        return tagsInfo;
    }

    /**
     * The getters and setters above go through these realmGet$ and realmSet$ accessors rather than
     * reading the fields directly.
     */
    public long realmGet$id() {
        return this.id;
    }

    public IdentifyCard realmGet$identifyCard() {
        return this.identifyCard;
    }

    public int realmGet$kind() {
        return this.kind;
    }

    public long realmGet$openedSize() {
        return this.openedSize;
    }

    public long realmGet$revokeSize() {
        return this.revokeSize;
    }

    public long realmGet$usableSize() {
        return this.usableSize;
    }

    public long realmGet$usedSize() {
        return this.usedSize;
    }

    public void realmSet$id(long id) {
        this.id = id;
    }

    public void realmSet$identifyCard(IdentifyCard identifyCard) {
        this.identifyCard = identifyCard;
    }

    public void realmSet$kind(int kind) {
        this.kind = kind;
    }

    public void realmSet$openedSize(long openedSize) {
        this.openedSize = openedSize;
    }

    public void realmSet$revokeSize(long revokeSize) {
        this.revokeSize = revokeSize;
    }

    public void realmSet$usableSize(long usableSize) {
        this.usableSize = usableSize;
    }

    public void realmSet$usedSize(long usedSize) {
        this.usedSize = usedSize;
    }

    /** Array factories for TagsInfoKeyArrayFactory and TagsInfoStringArrayFactory. */
    public static String[] newKeyArray(int size) {
        return new String[size];
    }

    public static String[] newStringArray(int size) {
        return new String[size];
    }
}
