/*
 * Maps each NFT function-button kind to a string resource for its title and a drawable for its
 * icon. The titles of the exchange and open-app buttons depend on the NFT passed in.
 */
package com.pelnomex.QPP.design.contents.nft.button;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.nfts.NFT;

import java.util.Arrays;
import java.util.List;

public final class NftBtnHelper {

public enum NftBtnType {
    /** 讓渡 */
    NFT_TRANSFER,
    /** 匯出地址 */
    NFT_EXPORT,
    /** 兌換權利 */
    NFT_EXCHANGE,
    /** 打開I應用 */
    NFT_OPEN_APP,
    /** 投放 */
    NFT_LAUNCH
    ;

    /** 創建NFT的所有按鈕種類 */
    public static List<NftBtnType> createNftFuncBtn() {
        // Returns a fixed-size list of four kinds in display order, without NFT_LAUNCH. Calling
        // add or remove on the list throws UnsupportedOperationException.
        return Arrays.asList(
                NFT_TRANSFER,
                NFT_EXPORT,
                NFT_EXCHANGE,
                NFT_OPEN_APP
        );
    }

    /** 按鈕標題 */
    public int getTitleResID(final NFT nft) {
        // The NFT is read only for NFT_EXCHANGE and NFT_OPEN_APP, and the other kinds ignore it.
        switch (this) {
            case NFT_TRANSFER:
                return R.string.func_btn_type_transfer;
            case NFT_EXCHANGE: {
                return nft.getExchangeInfo().getTextType().getDisplayStringResId();
            }
            case NFT_OPEN_APP: {
                // A WEBSITE link gets one title, and every other link type gets
                // nft_btn_type_string_2.
                switch (nft.getExternalLink().getType()) {
                    case WEBSITE: {
                        return R.string.custom_special_card_activity_text_3;
                    }
                    default: {
                        return R.string.nft_btn_type_string_2;
                    }
                }
            }
            case NFT_EXPORT:
                return R.string.nft_btn_type_nft_export;
            case NFT_LAUNCH:
                return R.string.nft_btn_type_nft_launch;
        }
        return R.string.nft_btn_type_string;
    }

    public int getDrawableId() {
        // The icon is fixed per kind and does not depend on any NFT.
        switch (this) {
            case NFT_TRANSFER:
                return R.drawable.selector_actionbar_question;
            case NFT_EXCHANGE:
                return R.drawable.selector_arrow_small;
            case NFT_OPEN_APP:
                return R.drawable.selector_add_button;
            case NFT_EXPORT:
                return R.drawable.selector_arrow_left;
            case NFT_LAUNCH:
                return R.drawable.selector_chat_add;
        }
        return R.drawable.icon_commodity_nft_export_disable;
    }
}
}
