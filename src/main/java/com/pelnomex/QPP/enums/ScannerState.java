/*
 * Describes the modes the scanner can run in, keyed by integer codes. For each mode it supplies a
 * localized title, a tip line and the SpecifyType choices for an action bar. Two flags, isMainPage
 * and isShowSelectSpecify, rule certain modes out. getStateByValue turns a code back into a mode
 * and falls back to NONE for unknown codes.
 */
package com.pelnomex.QPP.enums;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum ScannerState {

    NONE(0),

    TRANSFER_COMMODITY(1),  // 轉贈商品
    REQUEST_TRANSFER(2),    // 申請轉贈
    PUNCH_TICKET(3),        // 搶票(兌換)
    DISPLAY_COMMODITY(4),   // 展示商品
    DISPLAY_PERSONAL_INFO(5), // 對方個人資訊
    DISPLAY_MARKET_EXCHANGE(6), // 商場兌換
    TRADE_PRODUCT(7),  // 交易物品
    EXPORT_NFT(8),
    VENDOR_SHOWING(9),
    ;

    private final int value;

    ScannerState(int value) {
        this.value = value;
    }

    public static ScannerState getStateByValue(int value) {
        for (ScannerState tempValue : ScannerState.values()) {
            if (tempValue.value == value)
                return tempValue;
        }
        return NONE;
    }

    /**
     * Only four modes get a one-element choice: TRANSFER_COMMODITY and DISPLAY_COMMODITY offer
     * ALL, while REQUEST_TRANSFER and PUNCH_TICKET offer SELF_MADE. Every other mode, including
     * those with no case such as TRADE_PRODUCT, EXPORT_NFT and VENDOR_SHOWING, gets a new empty
     * ArrayList.
     */
    public List<SpecifyType> getActionBarList(){
        switch (this){
            case NONE:
            case DISPLAY_MARKET_EXCHANGE:
                break;

            case TRANSFER_COMMODITY:
                // Arrays.asList returns a fixed-size list, so callers cannot add to the non-empty
                // results. The empty fallback at the end, by contrast, is a resizable ArrayList.
                return Arrays.asList(SpecifyType.ALL);

            case REQUEST_TRANSFER:
            case PUNCH_TICKET:
                return Arrays.asList(SpecifyType.SELF_MADE);

            case DISPLAY_COMMODITY:
                return Arrays.asList(SpecifyType.ALL);

            case DISPLAY_PERSONAL_INFO:
                break;
        }
        return new ArrayList<>();
    }

    /**
     * EXPORT_NFT and VENDOR_SHOWING return an empty string without a resource lookup. NONE reaches
     * the default branch and gets the generic scan tip.
     */
    public String getTips(){
        int id;
        switch (this) {
            case REQUEST_TRANSFER:
                id = R.string.requestTransferScannerTips;
                break;
            case TRANSFER_COMMODITY:
                id = R.string.transferScannerTips;
                break;

            case PUNCH_TICKET:
                id = R.string.punchTicketTips;
                break;

            case DISPLAY_COMMODITY:
                id = R.string.displayProductScanTips;
                break;

            case DISPLAY_PERSONAL_INFO:
                id = R.string.displayPersonalInfoScanTips;
                break;

            case DISPLAY_MARKET_EXCHANGE:
                id = R.string.displayMarketExchangeScanTips;
                break;

            case EXPORT_NFT:
            case VENDOR_SHOWING:
                return "";

            case TRADE_PRODUCT:
                id = R.string.ProductExchangeTips;
                break;

            default:
                id = R.string.scanTips;
                break;
        }

        return StringResourcesKt.getLocalizedString(id);
    }

    /**
     * NONE and TRADE_PRODUCT have no case here and show the generic scan title.
     */
    public String getTitle(){
        int id;
        switch (this) {
            case REQUEST_TRANSFER:
                id = R.string.request_transfer;
                break;
            case TRANSFER_COMMODITY:
                id = R.string.transferProduct;
                break;
            case PUNCH_TICKET:
                id = R.string.buy;
                break;
            case DISPLAY_COMMODITY:
                id = R.string.displayProduct;
                break;
            case VENDOR_SHOWING:
                id = R.string.VendorShowing;
                break;
            case DISPLAY_PERSONAL_INFO:
                id = R.string.personalInfo;
                break;
            case DISPLAY_MARKET_EXCHANGE:
                id = R.string.displayMarketExchange;
                break;

            case EXPORT_NFT:
                id = R.string.NftExport;
                break;

            default:
                id = R.string.scan;
                break;
        }
        return StringResourcesKt.getLocalizedString(id);
    }

    public int getValue() {
        return value;
    }

    /**
     * True for every mode except EXPORT_NFT, TRADE_PRODUCT and VENDOR_SHOWING, so NONE counts as a
     * main page.
     */
    public boolean isMainPage(){
        return this != EXPORT_NFT && this != TRADE_PRODUCT && this != VENDOR_SHOWING;
    }

    /**
     * True only for TRANSFER_COMMODITY, REQUEST_TRANSFER, PUNCH_TICKET and DISPLAY_COMMODITY.
     * These are the same four modes for which getActionBarList returns a non-empty list.
     */
    public boolean isShowSelectSpecify(){
        return this != DISPLAY_PERSONAL_INFO && this != NONE && this != TRADE_PRODUCT && this != EXPORT_NFT && this != DISPLAY_MARKET_EXCHANGE && this != VENDOR_SHOWING;
    }
}
