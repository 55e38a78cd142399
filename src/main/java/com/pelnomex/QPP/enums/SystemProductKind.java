/*
 * Identifies system products by a long ID and gives each a localized name and an icon.
 * findKindByValue maps an ID to a kind and treats any unlisted ID as NORMAL. getSystemProductIDs
 * collects the IDs of every kind except NORMAL.
 */
package com.pelnomex.QPP.enums;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.util.ArrayList;
import java.util.List;

public enum SystemProductKind {

    QPP_COIN(0),
    CREATE(1),
    LAUNCHED(2),
    TRANSFER(3),
    PUSH_NOTIFY(4),
    CROSS_BORDER_FUE_COST(99),
    NFT(101),
    NORMAL(-1),
    ;

    long value;

    SystemProductKind(long value) {
        this.value = value;
    }

    /**
     * Compares long values with ==, which is exact. For example, 99 gives CROSS_BORDER_FUE_COST
     * and 5 gives NORMAL.
     */
    public static SystemProductKind findKindByValue(long value){
        for(SystemProductKind item : values())
            if (item.value == value)
                return item;

        return NORMAL;
    }

    /**
     * Builds a new list in declaration order: 0, 1, 2, 3, 4, 99 and 101. The value -1 is left out
     * because NORMAL is skipped.
     */
    public static List<Long> getSystemProductIDs(){
        List<Long> result = new ArrayList<>();
        for(SystemProductKind item : values())
            if (item != NORMAL)
                result.add(item.getValue());

        return result;
    }

    public String getName(){
        switch (this){
            case QPP_COIN:
                return StringResourcesKt.getLocalizedString(R.string.symbol);
            case CREATE:
                return StringResourcesKt.getLocalizedString(R.string.card);
            case LAUNCHED:
                return StringResourcesKt.getLocalizedString(R.string.qrcode);
            case TRANSFER:
                return StringResourcesKt.getLocalizedString(R.string.transferProduct);
            case CROSS_BORDER_FUE_COST:
                return StringResourcesKt.getLocalizedString(R.string.crossBorderFeeCost);
            case NFT:
                return StringResourcesKt.getLocalizedString(R.string.NftIssuance);
            case PUSH_NOTIFY:
                return StringResourcesKt.getLocalizedString(R.string.Authorize);
        }
        // NORMAL has no case and gets this localized label.
        return StringResourcesKt.getLocalizedString(R.string.chain);
    }

    /**
     * NFT, PUSH_NOTIFY and NORMAL have no case and return 0, meaning there is no drawable.
     */
    public int getIconRes(){
        switch (this){
            case QPP_COIN:
                return R.drawable.coin;

            case CREATE:
                return R.drawable.card;

            case LAUNCHED:
                return R.drawable.qrcode;

            case TRANSFER:
                return R.drawable.transfer_big;

            case CROSS_BORDER_FUE_COST:
                return R.drawable.coin_money_icon;
        }
        return 0;
    }

    public long getValue() {
        return value;
    }
}
