package com.pelnomex.QPP.design.contents.nft.button;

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
        // NFT_LAUNCH is left out. The list is fixed-size, so add or remove throws
        // UnsupportedOperationException.
        return Arrays.asList(
                NFT_TRANSFER,
                NFT_EXPORT,
                NFT_EXCHANGE,
                NFT_OPEN_APP
        );
    }

    /** 按鈕標題 */
    public int getTitleResID(final NFT nft) {
        // nft is read only for NFT_EXCHANGE and NFT_OPEN_APP; the other constants accept null.
        switch (this) {
            case NFT_TRANSFER:
                return 2131822099;
            case NFT_EXCHANGE: {
                return nft.getExchangeInfo().getTextType().getDisplayStringResId();
            }
            case NFT_OPEN_APP: {
                // Every link type other than WEBSITE gets the same title.
                switch (nft.getExternalLink().getType()) {
                    case WEBSITE: {
                        return 2131821597;
                    }
                    default: {
                        return 2131821596;
                    }
                }
            }
            case NFT_EXPORT:
                return 2131821437;
            case NFT_LAUNCH:
                return 2131821760;
        }
        // Reached only by a constant that has no case above.
        return 2131821352;
    }

    /**
     * As with titles, the value after the switch is reached only by a constant without a case.
     */
    public int getDrawableId() {
        switch (this) {
            case NFT_TRANSFER:
                return 2131231538;
            case NFT_EXCHANGE:
                return 2131231547;
            case NFT_OPEN_APP:
                return 2131231544;
            case NFT_EXPORT:
                return 2131231546;
            case NFT_LAUNCH:
                return 2131231554;
        }
        return 2131231151;
    }
}
}
