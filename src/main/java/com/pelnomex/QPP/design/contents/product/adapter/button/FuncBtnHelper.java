/*
 * Builds the function-button bar for a product. createFuncBtn picks a fixed list of BaseBtnType
 * constants from the product's kind, and FuncButton.create turns each into a button whose icon and
 * title come from getDrawableId and getDisplayTitle for that product. Digital products differ: an
 * invalid one yields a single ERROR_RELOAD button, and a valid one gets a transfer button followed
 * by one DIGITAL_BUTTON per authorized element, with the icon and title taken from the element.
 * Any kind without a case yields a single ERROR_RELOAD button.
 */
package com.pelnomex.QPP.design.contents.product.adapter.button;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.DigitExtras;
import com.pelnomex.QPP.database.bean.products.Element;
import com.pelnomex.QPP.database.bean.products.ExternalLink;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.enums.ProductSubKind;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.pelnomex.QPP.utils.StringResourcesKt;

public final class FuncBtnHelper {

/**
 * One button of the function bar: its kind, icon and title, and for a digital product's element
 * button that element.
 */
public static final class FuncButton {
    /**
     * Decides what a tap does, and DIGITAL_BUTTON buttons also carry element.
     */
    public BaseBtnType type;
    public int drawableId;
    public String title;
    /**
     * Set only for DIGITAL_BUTTON buttons built in createFuncBtn, and left null for buttons made
     * by create.
     */
    public Element element;

    /** One button per type, in the given order, titled and drawn for the product. */
    public static List<FuncButton> create(Product product, BaseBtnType... types) {
        // A new list on each call. Passing no types gives an empty list.
        List<FuncButton> buttons = new ArrayList<>();
        for (BaseBtnType type : Arrays.asList(types)) {
            FuncButton button = new FuncButton();
            button.type = type;
            button.drawableId = type.getDrawableId(product);
            // Icon and title are computed once here from the product's current state and stored as
            // plain values.
            button.title = type.getDisplayTitle(product);
            buttons.add(button);
        }
        return buttons;
    }
}

/**
 * Each kind of function button, mapped to a title and icon by the two switch methods below.
 */
public enum BaseBtnType {
    /** 系統幣轉讓 */
    ORIGINAL_TRANSFER_SYSTEM_COIN,
    /** 虛擬幣轉讓 */
    ORIGINAL_TRANSFER_VIRTUAL_COIN,
    /** 虛擬寶物轉讓 */
    ORIGINAL_TRANSFER_VIRTUAL_TREASURE,
    /** 虛擬寶物TAG轉讓 */
    ORIGINAL_TRANSFER_VIRTUAL_TREASURE_WITH_TAG,
    /** 實體票券轉讓 */
    ORIGINAL_TRANSFER_PHYSICAL_VOUCHER,
    /** 隱藏式票券轉讓 */
    ORIGINAL_TRANSFER_HIDDEN_VOUCHER,
    /** 數位兌換券轉讓 */
    ORIGINAL_TRANSFER_DIGIT_VOUCHER,
    /** 身份牌轉讓 */
    ORIGINAL_TRANSFER_ID_CARD,
    /** 數位產品轉讓 */
    ORIGINAL_TRANSFER_DIGIT_PRODUCT,
    /** 遊戲權利轉讓 */
    ORIGINAL_TRANSFER_AUTHORIZE,
    /** 身份牌使用 */
    ORIGINAL_USE_ID_CARD,
    /** 實體票券使用 */
    ORIGINAL_USE_PHYSICAL_VOUCHER,
    /** 隱藏式票券使用 */
    ORIGINAL_USE_HIDDEN_VOUCHER,
    /** 數位兌換券使用 */
    ORIGINAL_USE_DIGIT_VOUCHER,
    /** 遊戲權利使用 */
    ORIGINAL_USE_AUTHORIZE,
    /** 虛擬寶物兌換 */
    ORIGINAL_EXCHANGE_VIRTUAL_TREASURE,
    /** 虛擬寶物兌換TAG */
    ORIGINAL_EXCHANGE_VIRTUAL_TREASURE_WITH_TAG,
    /** 身份牌開啟應用 */
    ORIGINAL_OPEN_APP_ID_CARD,
    /** 虛擬幣開啟應用 */
    ORIGINAL_OPEN_APP_VIRTUAL_COIN,
    /** 虛擬寶物開啟應用 */
    ORIGINAL_OPEN_APP_VIRTUAL_TREASURE,
    /** 虛擬寶物TAG開啟應用 */
    ORIGINAL_OPEN_APP_VIRTUAL_TREASURE_WITH_TAG,
    /** 虛擬幣投放 */
    ORIGINAL_LAUNCH_VIRTUAL_COIN,
    /** 虛擬寶物投放 */
    ORIGINAL_LAUNCH_VIRTUAL_TREASURE,
    /** 虛擬寶物TAG投放 */
    ORIGINAL_LAUNCH_VIRTUAL_TREASURE_WITH_TAG,
    /** 數位產品投放 */
    ORIGINAL_LAUNCH_DIGIT_PRODUCT,
    /** 實體票券投放 */
    ORIGINAL_LAUNCH_PHYSICAL_VOUCHER,
    /** 隱藏式票券投放 */
    ORIGINAL_LAUNCH_HIDDEN_VOUCHER,
    /** 數位產品內嵌按鈕 */
    DIGITAL_BUTTON,
    /** 無按鈕權限 */
    NONE,
    /** 錯誤，重新確認頁面 */
    ERROR_RELOAD
    ;

    /** 創建功能按鈕 */
    public static List<FuncButton> createFuncBtn(@NonNull final Product product) {
        // Switching on an enum throws NullPointerException if getKind returns null.
        switch (product.getKind()) {
            case SYSTEM_COIN:
                return FuncButton.create(product
                        , ORIGINAL_TRANSFER_SYSTEM_COIN
                );
            case VIRTUAL_COIN:
                return FuncButton.create(product
                        , ORIGINAL_TRANSFER_VIRTUAL_COIN
                        , ORIGINAL_OPEN_APP_VIRTUAL_COIN
                );
            case VIRTUAL_TREASURE:
                // For example, a VIRTUAL_TREASURE product gets three buttons in this order:
                // transfer, exchange and open app.
                return FuncButton.create(product
                        , ORIGINAL_TRANSFER_VIRTUAL_TREASURE
                        , ORIGINAL_EXCHANGE_VIRTUAL_TREASURE
                        , ORIGINAL_OPEN_APP_VIRTUAL_TREASURE
                );
            case VIRTUAL_TREASURE_WITH_TAG:
                return FuncButton.create(product
                        , ORIGINAL_TRANSFER_VIRTUAL_TREASURE_WITH_TAG
                        , ORIGINAL_EXCHANGE_VIRTUAL_TREASURE_WITH_TAG
                        , ORIGINAL_OPEN_APP_VIRTUAL_TREASURE_WITH_TAG
                );
            case PHYSICAL_VOUCHER:
                return FuncButton.create(product
                        , ORIGINAL_TRANSFER_PHYSICAL_VOUCHER
                        , ORIGINAL_USE_PHYSICAL_VOUCHER
                );
            case HIDDEN_VOUCHER:
                return FuncButton.create(product
                        , ORIGINAL_TRANSFER_HIDDEN_VOUCHER
                        , ORIGINAL_USE_HIDDEN_VOUCHER
                );
            case DIGIT_VOUCHER:
                return FuncButton.create(product
                        , ORIGINAL_TRANSFER_DIGIT_VOUCHER
                        , ORIGINAL_USE_DIGIT_VOUCHER
                );
            case ID_CARD:
                return FuncButton.create(product
                        , ORIGINAL_TRANSFER_ID_CARD
                        , ORIGINAL_USE_ID_CARD
                        , ORIGINAL_OPEN_APP_ID_CARD
                );
            case AUTHORIZE:
                return FuncButton.create(product
                        , ORIGINAL_TRANSFER_AUTHORIZE
                        , ORIGINAL_USE_AUTHORIZE
                );
            case DIGIT_PRODUCT: {
                final DigitExtras digitProductInfo = product.getDigitExtras();

                // 數位產品無效
                if (!digitProductInfo.isValidate()) {
                    // An invalid digital product shows only the reload button and none of its
                    // elements.
                    return FuncButton.create(product, ERROR_RELOAD);
                }

                @NonNull final RealmList<Element> elements = digitProductInfo.getElements();
                final List<FuncButton> funcButtons = new ArrayList<>();
                // 添加數位產品功能
                {
                    // Built field by field, with the same type, icon and title that create would
                    // give.
                    final FuncButton funcButton = new FuncButton();
                    funcButton.type = ORIGINAL_TRANSFER_DIGIT_PRODUCT;
                    funcButton.drawableId = ORIGINAL_TRANSFER_DIGIT_PRODUCT.getDrawableId(product);
                    funcButton.title = ORIGINAL_TRANSFER_DIGIT_PRODUCT.getDisplayTitle(product);
                    funcButtons.add(funcButton);
                }

                // Elements keep their list order, and unauthorized ones are skipped. For example,
                // three elements with the second unauthorized give three buttons: transfer, then
                // the first and third elements.
                for (final Element element : elements) {
                    if (element.isAuthorized()) {
                        final FuncButton funcButton = new FuncButton();
                        funcButton.type = DIGITAL_BUTTON;
                        // Icon and title come from the element's own types, not from
                        // DIGITAL_BUTTON's getDrawableId and getDisplayTitle.
                        funcButton.drawableId = element.getType().getDrawableId();
                        funcButton.title = element.getTextType().getDisplayValue();
                        funcButton.element = element;
                        funcButtons.add(funcButton);
                    }
                }
                return funcButtons;
            }
        }

        // Reached by any kind without a case above, and returns a one-button list holding
        // ERROR_RELOAD.
        return FuncButton.create(product, ERROR_RELOAD);
    }

    /** 取得顯示的標題 */
    public String getDisplayTitle(@NonNull final Product product) {
        // Both values are read before the switch for every button type, so the external link is
        // fetched even for types that never use it.
        final ProductSubKind subKind = product.getSubKind();
        final ExternalLink.LinkType type = product.getExternalLink().getType();

        switch (this) {
            case ORIGINAL_TRANSFER_SYSTEM_COIN:
            case ORIGINAL_TRANSFER_VIRTUAL_COIN:
            case ORIGINAL_TRANSFER_VIRTUAL_TREASURE:
            case ORIGINAL_TRANSFER_VIRTUAL_TREASURE_WITH_TAG:
            case ORIGINAL_TRANSFER_PHYSICAL_VOUCHER:
            case ORIGINAL_TRANSFER_HIDDEN_VOUCHER:
            case ORIGINAL_TRANSFER_DIGIT_VOUCHER:
            case ORIGINAL_TRANSFER_ID_CARD:
            case ORIGINAL_TRANSFER_DIGIT_PRODUCT:
            case ORIGINAL_TRANSFER_AUTHORIZE:
                // Every transfer type shares one title, whatever the product.
                return StringResourcesKt.getLocalizedString(R.string.func_btn_type_transfer);
            case ORIGINAL_USE_ID_CARD:
            case ORIGINAL_USE_PHYSICAL_VOUCHER:
            case ORIGINAL_USE_DIGIT_VOUCHER:
            case ORIGINAL_USE_AUTHORIZE:
                // All use types except the hidden voucher share one title.
                return StringResourcesKt.getLocalizedString(R.string.image_picker_dialog_message);
            case ORIGINAL_USE_HIDDEN_VOUCHER: {
                final String format = StringResourcesKt.getLocalizedString(R.string.base_btn_type_format);
                // Fills the format with the QR code label when the sub-kind is
                // OR_CODE_OR_SPECIAL_CARD, and with base_btn_type_string_2 for any other sub-kind.
                final String status = StringResourcesKt.getLocalizedString(subKind == ProductSubKind.OR_CODE_OR_SPECIAL_CARD
                        ? R.string.custom_special_card_activity_item_type_qr_code
                        : R.string.base_btn_type_string_2);
                return String.format(format, status);
            }
            case ORIGINAL_EXCHANGE_VIRTUAL_TREASURE:
            case ORIGINAL_EXCHANGE_VIRTUAL_TREASURE_WITH_TAG:
                return StringResourcesKt.getLocalizedString(R.string.base_btn_type_original_exchange_virtual_treasure);
            case ORIGINAL_OPEN_APP_ID_CARD:
            case ORIGINAL_OPEN_APP_VIRTUAL_TREASURE:
            case ORIGINAL_OPEN_APP_VIRTUAL_TREASURE_WITH_TAG:
                // APP and NONE links both give nft_btn_type_string_2, and any other link type
                // gives custom_special_card_activity_text_3.
                if (type != ExternalLink.LinkType.NONE) {
                    return StringResourcesKt.getLocalizedString(type == ExternalLink.LinkType.APP
                            ? R.string.nft_btn_type_string_2
                            : R.string.custom_special_card_activity_text_3
                    );
                }
                return StringResourcesKt.getLocalizedString(R.string.nft_btn_type_string_2);
            case ORIGINAL_OPEN_APP_VIRTUAL_COIN:
                // Same rule as the open-app case above, except that APP and NONE give
                // base_btn_type_string.
                if (type != ExternalLink.LinkType.NONE) {
                    return type == ExternalLink.LinkType.APP
                            ? StringResourcesKt.getLocalizedString(R.string.base_btn_type_string)
                            : StringResourcesKt.getLocalizedString(R.string.custom_special_card_activity_text_3);
                }
                return StringResourcesKt.getLocalizedString(R.string.base_btn_type_string);
            case ORIGINAL_LAUNCH_VIRTUAL_COIN:
            case ORIGINAL_LAUNCH_VIRTUAL_TREASURE:
            case ORIGINAL_LAUNCH_VIRTUAL_TREASURE_WITH_TAG:
            case ORIGINAL_LAUNCH_DIGIT_PRODUCT:
            case ORIGINAL_LAUNCH_PHYSICAL_VOUCHER:
            case ORIGINAL_LAUNCH_HIDDEN_VOUCHER:
                // All launch types share the launch title that NftBtnType.NFT_LAUNCH also uses.
                return StringResourcesKt.getLocalizedString(R.string.nft_btn_type_nft_launch);
            default:
                // DIGITAL_BUTTON, NONE and ERROR_RELOAD end here.
                return StringResourcesKt.getLocalizedString(R.string.nft_btn_type_string);
        }
    }

    /** 取得顯示的圖片ID */
    public int getDrawableId(@NonNull final Product product) {
        switch (this) {
            case ORIGINAL_TRANSFER_SYSTEM_COIN:
            case ORIGINAL_TRANSFER_VIRTUAL_COIN:
            case ORIGINAL_TRANSFER_VIRTUAL_TREASURE:
            case ORIGINAL_TRANSFER_VIRTUAL_TREASURE_WITH_TAG:
            case ORIGINAL_TRANSFER_PHYSICAL_VOUCHER:
            case ORIGINAL_TRANSFER_HIDDEN_VOUCHER:
            case ORIGINAL_TRANSFER_DIGIT_VOUCHER:
            case ORIGINAL_TRANSFER_ID_CARD:
            case ORIGINAL_TRANSFER_DIGIT_PRODUCT:
            case ORIGINAL_TRANSFER_AUTHORIZE:
                // Transfer buttons switch to a different icon while the product is forbidden, and
                // the title stays the same.
                return product.isForbidden() ? R.drawable.selector_actionbar_reminder_full : R.drawable.selector_actionbar_question;
            case ORIGINAL_USE_ID_CARD:
            case ORIGINAL_USE_PHYSICAL_VOUCHER:
            case ORIGINAL_USE_DIGIT_VOUCHER:
            case ORIGINAL_USE_AUTHORIZE:
                return R.drawable.selector_chat_display_reorganize;
            case ORIGINAL_USE_HIDDEN_VOUCHER: {
                final ProductSubKind subKind = product.getSubKind();
                // OR_CODE_OR_SPECIAL_CARD and SERIAL get their own icons, and any other sub-kind
                // gets the icon shared by the other use types. Unlike getDisplayTitle, which
                // compares with ==, this switch throws NullPointerException if getSubKind returns
                // null.
                switch (subKind)
                {
                    case OR_CODE_OR_SPECIAL_CARD:
                        return R.drawable.selector_chat_send;
                    case SERIAL:
                        return R.drawable.selector_check_radio;
                    default:
                        return R.drawable.selector_chat_display_reorganize;
                }
            }
            case ORIGINAL_EXCHANGE_VIRTUAL_TREASURE:
            case ORIGINAL_EXCHANGE_VIRTUAL_TREASURE_WITH_TAG:
                return R.drawable.selector_arrow_small;
            case ORIGINAL_OPEN_APP_ID_CARD:
            case ORIGINAL_OPEN_APP_VIRTUAL_TREASURE:
            case ORIGINAL_OPEN_APP_VIRTUAL_TREASURE_WITH_TAG:
                return R.drawable.selector_add_button;
            case ORIGINAL_OPEN_APP_VIRTUAL_COIN:
                // The virtual-coin open-app button has its own icon, unlike the other three
                // open-app types.
                return R.drawable.selector_actionbar_function_importing_list;
            case ORIGINAL_LAUNCH_VIRTUAL_COIN:
            case ORIGINAL_LAUNCH_VIRTUAL_TREASURE:
            case ORIGINAL_LAUNCH_VIRTUAL_TREASURE_WITH_TAG:
            case ORIGINAL_LAUNCH_DIGIT_PRODUCT:
            case ORIGINAL_LAUNCH_PHYSICAL_VOUCHER:
            case ORIGINAL_LAUNCH_HIDDEN_VOUCHER:
                return R.drawable.selector_chat_add;
            default:
                // DIGITAL_BUTTON, NONE and ERROR_RELOAD get this icon. createFuncBtn does not call
                // this for DIGITAL_BUTTON buttons, which take the element's icon instead.
                return R.drawable.icon_commodity_nft_export_disable;
        }
    }

}
}
