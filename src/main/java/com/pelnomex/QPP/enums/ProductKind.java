/*
 * Classifies products by an integer kind code and derives analytics names, localized labels and
 * drawable icons from each kind. The codes are grouped by hundreds: small numbers for system and
 * task kinds, the 100s for virtual goods, the 200s for vouchers, the 300s for cards and 1000 for
 * NFT. findTypeByValue maps a code back to a constant, with UNKNOWN as the fallback. Two static
 * helpers return the kinds offered as inventory and market filters.
 */
package com.pelnomex.QPP.enums;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum ProductKind {

    UNKNOWN(-1),
    SYSTEM_COIN(0),
    QUESTIONNAIRE(1),  // 問卷
    COMMISSION(2),     // 委託(交易)
    AUTHORIZE(9),      // 開放授權

    VIRTUAL_COIN(101),       // 遊戲幣
    VIRTUAL_TREASURE(102),   // 虛寶
    VIRTUAL_TREASURE_WITH_TAG(103),   // 虛寶(標)
    PHYSICAL_VOUCHER(201),   // 實體票券
    HIDDEN_VOUCHER(202),     // 隱藏票券
    DIGIT_VOUCHER(203),      // 數位票券
    ID_CARD(301),            //卡片類
    DIGIT_PRODUCT(1000),  // NFT
    ;

    int value;

    ProductKind(int value) {
        this.value = value;
    }

    public static ProductKind findTypeByValue(int value){
        for (ProductKind type: values())
            if (type.value == value)
                return type;

        // Unlisted codes, such as 3 or 104, come back as UNKNOWN.
        return UNKNOWN;
    }

    /**
     * Returns a new ArrayList on each call, so a caller may add or remove entries without
     * affecting later calls. The order listed here is the order callers receive.
     */
    public static List<ProductKind> getInventoryFilterList(){
        return new ArrayList<>(Arrays.asList(
                VIRTUAL_COIN,
                DIGIT_PRODUCT,
                ID_CARD,
                VIRTUAL_TREASURE,
                PHYSICAL_VOUCHER,
                HIDDEN_VOUCHER
        ));
    }

    /**
     * 商場只能看得到遊戲幣, NFT, 虛寶, 實體票券, 隱藏票券
     * */
    public static List<ProductKind> getMarketFilterList(){
        // The order differs from the inventory list: VIRTUAL_TREASURE comes first here and
        // DIGIT_PRODUCT last, and ID_CARD is absent.
        return new ArrayList<>(Arrays.asList(VIRTUAL_TREASURE, HIDDEN_VOUCHER, PHYSICAL_VOUCHER, VIRTUAL_COIN, DIGIT_PRODUCT));
    }

    public int getValue() {
        return value;
    }

    /**
     * SYSTEM_COIN and UNKNOWN have no case and report "None".
     */
    public String getAnalyticsName(){
        switch(this){

            case QUESTIONNAIRE:
                return "Questionnaire";

            case COMMISSION:
                return "Commission";

            case AUTHORIZE:
                return "Authorize";

            case VIRTUAL_COIN:
                return "Currency";

            case VIRTUAL_TREASURE:
                return "Virtual";

            case VIRTUAL_TREASURE_WITH_TAG:
                return "VirtualWithTag";

            case PHYSICAL_VOUCHER:
                return "Voucher";

            case HIDDEN_VOUCHER:
                return "VoucherHidden";

            case DIGIT_VOUCHER:
                return "DigitalVoucher";

            case DIGIT_PRODUCT:
                return "DigitalItem";

            case ID_CARD:
                return "Identification";

        }
        return "None";
    }

    /**
     * UNKNOWN falls through to "unKnown". COMMISSION and AUTHORIZE return fixed literals instead
     * of localized resources, and both treasure kinds share one label.
     */
    public String getDisplayName(){
        switch(this){
            case SYSTEM_COIN:
                return StringResourcesKt.getLocalizedString(R.string.systemCoin);

            case QUESTIONNAIRE:
                return StringResourcesKt.getLocalizedString(R.string.questionnaire);

            case COMMISSION:
                return "交易_委託";

            case AUTHORIZE:
                return "開放授權";

            case VIRTUAL_COIN:
                return StringResourcesKt.getLocalizedString(R.string.currency);

            case VIRTUAL_TREASURE:
            case VIRTUAL_TREASURE_WITH_TAG:
                return StringResourcesKt.getLocalizedString(R.string.treasure);

            case PHYSICAL_VOUCHER:
                return StringResourcesKt.getLocalizedString(R.string.voucherFront);

            case HIDDEN_VOUCHER:
                // Joins two localized labels with a slash, so this one kind displays under both
                // names.
                return StringResourcesKt.getLocalizedString(R.string.boxVoucher) + "/" + StringResourcesKt.getLocalizedString(R.string.curtainVoucher);

            case DIGIT_VOUCHER:
                return  StringResourcesKt.getLocalizedString(R.string.DigitalVoucher);

            case ID_CARD:
                return StringResourcesKt.getLocalizedString(R.string.main_tab_4);

            case DIGIT_PRODUCT:
                return StringResourcesKt.getLocalizedString(R.string.DigitalProduct);

        }
        return "unKnown";
    }

    /**
     * Returns 0 for COMMISSION, AUTHORIZE, DIGIT_VOUCHER and UNKNOWN. Android never assigns 0 as a
     * resource ID, so 0 means there is no icon.
     */
    public int getDrawableRes(){
        switch(this){

            case SYSTEM_COIN:
            case VIRTUAL_COIN:
                return R.drawable.currency;

            case QUESTIONNAIRE:
                return R.drawable.questionnaire;

            case VIRTUAL_TREASURE:
                return R.drawable.treasure;

            case VIRTUAL_TREASURE_WITH_TAG:
                return R.drawable.treasure_said;

            case PHYSICAL_VOUCHER:
                return R.drawable.voucherfront;

            case HIDDEN_VOUCHER:
                return R.drawable.box_voucher;

            case ID_CARD:
                return R.drawable.icon_id_card;

            case DIGIT_PRODUCT:
                    return R.drawable.NFT;
        }
        return 0;
    }
}
