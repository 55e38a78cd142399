/*
 * Maps integer notification codes to named kinds. findTypeByValue turns an incoming code into a
 * constant by scanning every constant, and getValue gives the code back. Each constant's number
 * must stay unique for the lookup to return the intended kind.
 */
package com.pelnomex.QPP.enums;

public enum NotifyType {

    UNKNOWN(-1),

    // 系統消息
    SYSTEM_MSG(0),

    // 新增物品
    NEW_ITEM(1),

    // 撤回物品
    REVOKE_ITEM(2),

    // 交易邀請通知
    INVITATION(3),

    // 增加或減少物品通知
    ADJUST_ITEM(4),

    // 推播通知
    PUSH_NOTIFICATION(5),

    // 收列表移除道具
    REDUCE_ITEM_BY_AUTH(6),

    // 系統道具通知
    SYSTEM_ITEM(7),

    // 新增NFT道具
    NEW_NFT_ITEM(8),

    // 系統發送道具通知
    IMPORT_ITEM(9),

    // 系統發送NFT道具通知
    IMPORT_NFT_ITEM(10),

    // 系統發送 Gas 通知
    IMPORT_GAS(11),

    // 接受商品
    ACCEPT_ITEM(12),

    // 撤回道具(系统通知使用)
    RETRIEVE_ITEM(13),

    // 對方接受道具
    COUNTERPART_ACCEPTED_ITEM(14),

    // 對方拒絕道具
    COUNTERPART_REJECTED_ITEM(15),

    // 商品交易通知
    MARKET_SELL(16),
    ;

    int value;

    NotifyType(int value) {
        this.value = value;
    }

    public static NotifyType findTypeByValue(int value) {
        for (NotifyType type : NotifyType.values())
            if (type.value == value)
                return type;

        // A code with no matching constant, for example 17, falls back to UNKNOWN rather than to
        // null.
        return UNKNOWN;
    }

    public int getValue() {
        return value;
    }
}
