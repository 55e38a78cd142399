/*
 * NFT action kinds that convert to and from ordinals, carry one NFT each through obtain and
 * getNft, and choose localized title and tip strings. EXPORT_FEE gets its own strings, while
 * IMPORT and EXPORT share the transfer ones.
 */
package com.pelnomex.QPP.enums;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.nfts.NFT;

import com.pelnomex.QPP.utils.StringResourcesKt;

public enum NftActionType {
    EXPORT_FEE,
    IMPORT,
    EXPORT;

    /**
     * There is one field per constant, so every holder of a constant sees the same NFT.
     */
    NFT nft;

    public static NftActionType findKindByValue(int value) {
        for (NftActionType item : values()) {
            if (item.getValue() == value) {
                return item;
            }
        }
        // Unknown values, such as 3 or -1, fall back to EXPORT_FEE, which has ordinal 0.
        return EXPORT_FEE;
    }

    public int getValue(){
        return this.ordinal();
    }

    /**
     * Replaces the NFT set by any earlier call on this constant and returns the constant itself,
     * so calls can be chained.
     */
    public NftActionType obtain(NFT item) {
        this.nft = item;
        return this;
    }

    public NFT getNft() {
        return this.nft;
    }

    public String getDisplayTitle() {
        if (this == NftActionType.EXPORT_FEE) {
            return StringResourcesKt.getLocalizedString(R.string.nft_export_fee_title);
        } else {
            return StringResourcesKt.getLocalizedString(R.string.nft_transfer_title);
        }
    }

    /**
     * For IMPORT and EXPORT, the two tip strings are joined by a newline.
     */
    public String getDisplayBottomTips() {
        if (this == NftActionType.EXPORT_FEE) {
            return StringResourcesKt.getLocalizedString(R.string.nft_export_fee_tips);
        } else {
            return StringResourcesKt.getLocalizedString(R.string.nft_transfer_tips_1) + "\n" + StringResourcesKt.getLocalizedString(R.string.nft_transfer_tips_2);
        }
    }

}
